/*
 * Computes ring-frame output figures from spindle speed, yarn count, TPI, efficiency and spindle
 * count, and shows four results, each with two decimals. Two buttons open the same formula dialog
 * layout, each filled with its own title, image and text resources. On calculate, the handler
 * checks that all five fields hold text. It strips commas and parses each field, then computes one
 * base value. It derives three more values from that base in sequence, so each later result
 * depends on the earlier ones. Empty or unparsable input shows a toast and returns early, leaving
 * the previous results on screen.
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

public class RingframeProductionCalculation extends AppCompatActivity {

    EditText spindleSpeedInput;
    EditText spindlesInput;
    EditText countInput;
    EditText tpiInput;
    EditText efficiencyInput;
    TextView productionResult;
    TextView gpsResult ;
    TextView kgShiftResult ;
    TextView lbsShiftResult ;
    Button calculateButton;
    Button formulaButton;
    Button gpsFormulaButton;
    /**
     * Keeps the activity itself so that dialogs built inside anonymous listeners get an activity
     * context; inside those listeners `this` refers to the listener.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringframe_production_calculation);
        //enable the back button on the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Builds a fresh dialog on every tap from the shared layout_formula layout; only the
        // title, image and text resources differ from the second formula button.
        formulaButton = (Button) findViewById(R.id.RingframeProduction);
        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // custom dialog
                final Dialog dialog = new Dialog(context);
                // Removing the title bar has to happen before setContentView, because Android
                // throws if a window feature is requested after content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                ((TextView) dialog.findViewById(R.id.title)).setText(R.string.RingframeProductionCalculation);
                ((ImageView) dialog.findViewById(R.id.test_image)).setImageResource(R.drawable.gpsringframe);
                ((TextView) dialog.findViewById(R.id.text)).setText(R.string.Formula_RingframeProductionCalculation);

                ((Button) dialog.findViewById(R.id.dialogButtonOK)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The OK button only dismisses; nothing is cached, so the next tap builds
                        // a new dialog.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // Same dialog pattern as the first formula button, filled with the gps title, image and
        // formula text resources.
        gpsFormulaButton = (Button) findViewById(R.id.gpsRingframeProduction);
        gpsFormulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // custom dialog
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                ((TextView) dialog.findViewById(R.id.title)).setText(R.string.gpsRingframeProductionCalculation);
                ((ImageView) dialog.findViewById(R.id.test_image)).setImageResource(R.drawable.gpssringframe);
                ((TextView) dialog.findViewById(R.id.text)).setText(R.string.Formula_gpsRingframeProductionCalculation);

                ((Button) dialog.findViewById(R.id.dialogButtonOK)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        //get input fields

        spindleSpeedInput = (EditText) findViewById(R.id.inputSpindleSpeedRingframeProduction);
        // Every input gets its own watcher instance, bound to that field; the calculate handler
        // later removes commas before parsing, so grouped digits still parse.
        spindleSpeedInput.addTextChangedListener(new ThousandsSeparatorWatcher(spindleSpeedInput));

        countInput = (EditText) findViewById(R.id.inputCountRingframeProduction);
        countInput.addTextChangedListener(new ThousandsSeparatorWatcher(countInput));

        spindlesInput = (EditText) findViewById(R.id.inputNumberofSpindlesRingframeProduction);
        spindlesInput.addTextChangedListener(new ThousandsSeparatorWatcher(spindlesInput));

        tpiInput = (EditText) findViewById(R.id.inputTPIRingframeProduction);
        tpiInput.addTextChangedListener(new ThousandsSeparatorWatcher(tpiInput));

        efficiencyInput = (EditText) findViewById(R.id.inputEfficencyRingframeProduction);
        efficiencyInput.addTextChangedListener(new ThousandsSeparatorWatcher(efficiencyInput));


        // The result views are only written after a successful parse, so a failed calculation
        // keeps the last figures shown.
        productionResult = (TextView) findViewById(R.id.answerRingframeProduction);

        gpsResult = (TextView) findViewById(R.id.answergpsRingframeProduction);

        kgShiftResult = (TextView) findViewById(R.id.answergpsshiftRingframeProduction);

        lbsShiftResult = (TextView) findViewById(R.id.answerlbsshiftRingframeProduction);

        calculateButton = (Button) findViewById(R.id.calculateRingframeProduction);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These zero defaults never reach the formula: every branch that fails validation
                // returns before the calculation.
                double spindlespeed = 0;
                double spindles=0;
                double count = 0;
                double tpi = 0 ;
                double eff =0;
                //Take input values only if EditText is not empty
                if (!countInput.getText().toString().isEmpty() && !spindlesInput.getText().toString().isEmpty() && !spindleSpeedInput.getText().toString().isEmpty() && !tpiInput.getText().toString().isEmpty() && !efficiencyInput.getText().toString().isEmpty()) {
                    // All five fields must be non-empty to get here; one shared catch covers all
                    // five parses, so one bad field aborts the whole calculation with no partial
                    // results.
                    try {
                        // Commas are removed first, so "15,000" parses as 15000; any other
                        // non-numeric text raises NumberFormatException.
                        spindlespeed = Double.parseDouble(spindleSpeedInput.getText().toString().replaceAll(",", ""));
                        spindles = Double.parseDouble(spindlesInput.getText().toString().replaceAll(",", ""));
                        count = Double.parseDouble(countInput.getText().toString().replaceAll(",", ""));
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

                // Base result: for speed 15000, efficiency 90, count 30 and TPI 20, the numerator
                // is 15000*60*0.015*90 = 1,215,000 and the denominator is 30*20*100 = 60,000,
                // giving 20.25. A count or TPI of 0 yields Infinity or NaN from double division,
                // not an exception.
                final double result = (spindlespeed * 60 * 0.015 * eff) / (count * tpi * 100) ;

                // A locale-specific number format fixed at exactly two decimals, so grouping and
                // decimal separators follow the device locale: 20.25 may show as "20,25" in some
                // locales.
                NumberFormat myFormat = NumberFormat.getNumberInstance();
                myFormat.setMinimumFractionDigits(2);
                myFormat.setMaximumFractionDigits(2);

                productionResult.setText(myFormat.format(result) + " ");


                // Eight times the base value: in the example, 20.25 * 8 = 162.00.
                final double result_gps = result * 8 ;

                // A new formatter with the same settings as the one above, so the output format
                // matches the first result.
                myFormat = NumberFormat.getNumberInstance();
                myFormat.setMinimumFractionDigits(2);
                myFormat.setMaximumFractionDigits(2);

                gpsResult.setText(myFormat.format(result_gps) + " ");

                // Scales the eight-times value by spindle count and divides by 1000: with 400
                // spindles, 162 * 400 / 1000 = 64.80.
                final double result_kgshift_ring = ((result * 8) * spindles)/(1000) ;

                myFormat = NumberFormat.getNumberInstance();
                myFormat.setMinimumFractionDigits(2);
                myFormat.setMaximumFractionDigits(2);

                kgShiftResult.setText(myFormat.format(result_kgshift_ring) + " ");

                // Converts the previous value by dividing by 0.4536: 64.80 / 0.4536 ≈ 142.86.
                final double result_lbsshift_ring = (result_kgshift_ring)/(0.4536) ;

                myFormat = NumberFormat.getNumberInstance();
                myFormat.setMinimumFractionDigits(2);
                myFormat.setMaximumFractionDigits(2);

                lbsShiftResult.setText(myFormat.format(result_lbsshift_ring) + " ");

            }
        });

    }
}
