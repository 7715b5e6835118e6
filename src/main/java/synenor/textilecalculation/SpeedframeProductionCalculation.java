/*
 * Computes three speed-frame production figures from flyer speed, hank, TPI, efficiency and
 * spindle count. Two formula buttons open the shared formula dialog layout, each with its own
 * title, image and text resources. The calculate handler requires all five fields to be non-empty.
 * It strips commas, parses each field, and builds one numerator and one denominator from the
 * inputs. All three results divide that numerator by that denominator and differ only in their
 * multipliers. Any empty or unparsable field shows a toast and returns early, leaving earlier
 * results in place.
 */
package synenor.textilecalculation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;

public class SpeedframeProductionCalculation extends AppCompatActivity {


    EditText flyerSpeedInput;
    EditText spindlesInput;
    EditText hankInput;
    EditText tpiInput;
    EditText efficiencyInput;
    TextView productionResult;
    TextView gpsResult ;
    TextView gpsShiftSpindleResult ;
    Button calculateButton;
    Button formulaButton;
    Button gpsFormulaButton;
    /**
     * The activity itself, used for dialogs built inside anonymous listeners, where `this` would
     * refer to the listener.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedframe_production_calculation);
        //enable the back button on the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //get input fields

        flyerSpeedInput = (EditText) findViewById(R.id.inputFlyerSpeedSpeedframeProduction);
        // Every input gets its own watcher; the parser removes commas, so grouped values still
        // parse.
        flyerSpeedInput.addTextChangedListener(new ThousandsSeparatorWatcher(flyerSpeedInput));

        hankInput = (EditText) findViewById(R.id.inputHankSpeedframeProduction);
        hankInput.addTextChangedListener(new ThousandsSeparatorWatcher(hankInput));

        spindlesInput = (EditText) findViewById(R.id.inputNumberofSpindlesSpeedframeProduction);
        spindlesInput.addTextChangedListener(new ThousandsSeparatorWatcher(spindlesInput));

        tpiInput = (EditText) findViewById(R.id.inputTPISpeedframeProduction);
        tpiInput.addTextChangedListener(new ThousandsSeparatorWatcher(tpiInput));

        efficiencyInput = (EditText) findViewById(R.id.inputEfficencySpeedframeProduction);
        efficiencyInput.addTextChangedListener(new ThousandsSeparatorWatcher(efficiencyInput));

        productionResult = (TextView) findViewById(R.id.answerSpeedframeProduction);

        gpsResult = (TextView) findViewById(R.id.answergpsSpeedframeProduction);

        gpsShiftSpindleResult = (TextView) findViewById(R.id.answergpsshiftSpeedframeProduction);

        calculateButton = (Button) findViewById(R.id.calculateSpeedframeProduction);

        // A new dialog is built on each tap, so nothing carries over between openings.
        formulaButton = (Button) findViewById(R.id.SpeedframeProduction);

        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // custom dialog
                final Dialog dialog = new Dialog(context);
                // Must precede setContentView, because Android rejects window feature requests
                // once content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                ((TextView) dialog.findViewById(R.id.title)).setText(R.string.SpeedframeProductionCalculation);
                ((ImageView) dialog.findViewById(R.id.test_image)).setImageResource(R.drawable.kgperhrspeedframe);
                ((TextView) dialog.findViewById(R.id.text)).setText(R.string.Formula_SpeedframeProductionCalculation);

                ((Button) dialog.findViewById(R.id.dialogButtonOK)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // Same dialog pattern as above, with the gps title, image and formula resources.
        gpsFormulaButton = (Button) findViewById(R.id.gpsSpeedframeProduction);

        gpsFormulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // custom dialog
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                ((TextView) dialog.findViewById(R.id.title)).setText(R.string.gpsSpeedframeProductionCalculation);
                ((ImageView) dialog.findViewById(R.id.test_image)).setImageResource(R.drawable.kgperspindlepershift);
                ((TextView) dialog.findViewById(R.id.text)).setText(R.string.Formula_gpsSpeedframeProductionCalculation);

                ((Button) dialog.findViewById(R.id.dialogButtonOK)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These defaults never reach the formulas: every failing path returns first.
                double flyerspeed = 0;
                double spindles=0;
                double hank = 0;
                double tpi = 0 ;
                double eff =0;
                //Take input values only if EditText is not empty
                if (!hankInput.getText().toString().isEmpty() && !spindlesInput.getText().toString().isEmpty() && !flyerSpeedInput.getText().toString().isEmpty() && !tpiInput.getText().toString().isEmpty() && !efficiencyInput.getText().toString().isEmpty()) {
                    // One catch covers all five parses, so a single bad field aborts the whole
                    // calculation and no results are written.
                    try {
                        // Comma removal lets "1,000" parse as 1000; other stray characters still
                        // throw.
                        flyerspeed = Double.parseDouble(flyerSpeedInput.getText().toString().replaceAll(",", ""));
                        spindles = Double.parseDouble(spindlesInput.getText().toString().replaceAll(",", ""));
                        hank = Double.parseDouble(hankInput.getText().toString().replaceAll(",", ""));
                        tpi = Double.parseDouble(tpiInput.getText().toString().replaceAll(",", ""));
                        eff = Double.parseDouble(efficiencyInput.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();

                    return;
                }

                // Numerator shared by all three results: flyer speed 1000 and efficiency 90 give
                // 1000*60*0.015*90 = 81,000.
                final double intermediateresult = (flyerspeed * 60 * 0.015 * eff) ;

                // Denominator shared by all three results: hank 1.2 and TPI 1.3 give
                // 1.2*1.3*100*1000 = 156,000; a hank or TPI of 0 makes every result Infinity or
                // NaN.
                final double intermediateresult2 = (hank * tpi * 100 * 1000) ;

                // Scales by spindle count and 8: with 120 spindles, 81000 * 120 * 8 / 156000 ≈
                // 498.46.
                final double result = (intermediateresult*spindles*8)/(intermediateresult2);

                // Locale-dependent format fixed at exactly two decimals, so the separators follow
                // the device locale.
                NumberFormat myFormat = NumberFormat.getNumberInstance();
                myFormat.setMinimumFractionDigits(2);
                myFormat.setMaximumFractionDigits(2);

                productionResult.setText(myFormat.format(result) +" ");


                // The same ratio times 8, without spindles: 81000 * 8 / 156000 ≈ 4.15, which is
                // the first result divided by the spindle count.
                final double result_kggpsshift = (intermediateresult*8)/(intermediateresult2) ;

                myFormat = NumberFormat.getNumberInstance();
                myFormat.setMinimumFractionDigits(2);
                myFormat.setMaximumFractionDigits(2);

                gpsResult.setText(myFormat.format(result_kggpsshift) +" ");

                // The bare ratio: 81000 / 156000 ≈ 0.52, one eighth of the value above.
                final double result_kggpsshift_spindle = (intermediateresult)/(intermediateresult2);

                myFormat = NumberFormat.getNumberInstance();
                myFormat.setMinimumFractionDigits(2);
                myFormat.setMaximumFractionDigits(2);

                gpsShiftSpindleResult.setText(myFormat.format(result_kggpsshift_spindle) +" ");

            }
        });

    }

}
