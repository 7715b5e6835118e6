/*
 * Computes drawframe production from delivery speed, sliver count and efficiency, and shows it per
 * hour, per 8-hour shift and per 24-hour day. onCreate binds the three number fields, the result
 * texts and a two-entry unit spinner, then wires a calculate button and a formula button. The
 * calculate listener checks and parses all three fields, picks a formula by spinner position and
 * writes three formatted results. The formula button opens a dialog holding a title, picture and
 * text. Both listeners run on clicks after onCreate has assigned the fields they read.
 */
package synenor.textilecalculation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class DrawframeProduction extends AppCompatActivity {

    EditText deliverySpeedInput;
    EditText sliverHankInput;
    EditText efficiencyInput;
    Button calculateButton;
    Button formulaButton;
    Spinner unitSpinner;
    TextView kgPerHourText;
    TextView kgPerShiftText;
    TextView kgPerDayText;


    /**
     * The activity as a Context. Inside the anonymous listeners `this` means the listener, so the
     * formula dialog is built with this field instead.
     */
    final Context context=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawframe_production);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        deliverySpeedInput=(EditText)findViewById(R.id.inputDeliverySpeedDrawframeProduction);
        deliverySpeedInput.addTextChangedListener(new ThousandsSeparatorWatcher(deliverySpeedInput));

        sliverHankInput=(EditText)findViewById(R.id.inputSliverHankDrawframeProduction);
        sliverHankInput.addTextChangedListener(new ThousandsSeparatorWatcher(sliverHankInput));

        efficiencyInput=(EditText)findViewById(R.id.inputEfficencydrawframeProduction);
        efficiencyInput.addTextChangedListener(new ThousandsSeparatorWatcher(efficiencyInput));

        kgPerHourText=(TextView)findViewById(R.id.answerDrawframeproductionkgperhr);
        kgPerShiftText=(TextView)findViewById(R.id.answerDrawframeproductionkgpershift);
        kgPerDayText=(TextView)findViewById(R.id.answerDrawframeproductionkgperday);

        calculateButton=(Button)findViewById(R.id.calculateDrawframeProduction);

        unitSpinner=(Spinner)findViewById(R.id.spinnerSelectCountUnitDrawframeProduction);
        // The order of additions fixes the spinner positions the calculate listener tests: 0 is Ne
        // and 1 is kTex.
        List<String> list = new ArrayList<String>();
        list.add("Ne");
        list.add("kTex");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.custom_simple_spinner, list);
        dataAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        unitSpinner.setAdapter(dataAdapter);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time, so changing the unit and pressing calculate again recomputes
                // with the other formula. Any position other than 0 or 1 matches neither branch
                // and leaves the earlier results on screen.
                int selectedUnit= unitSpinner.getSelectedItemPosition();

                // These zeros never reach a formula, because every path that gets past the checks
                // has overwritten them or returned first.
                double deliverySpeed=0;
                double sliverHank=0;
                double efficiency=0;


                // On any empty field only a toast is shown and nothing is calculated.
                if (deliverySpeedInput.getText().toString().isEmpty() || sliverHankInput.getText().toString().isEmpty()
                        || efficiencyInput.getText().toString().isEmpty())
                {
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();

                    return;
                }

                else {

                    // Commas are removed before parsing. Input such as "1.2.3" throws
                    // NumberFormatException, which shows the same toast.
                    try {
                        deliverySpeed=Double.parseDouble(deliverySpeedInput.getText().toString().replaceAll(",",""));
                        sliverHank=Double.parseDouble(sliverHankInput.getText().toString().replaceAll(",",""));
                        efficiency=Double.parseDouble(efficiencyInput.getText().toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                        return;
                    }

                }


                // If Hank/Ne is selected

                if(selectedUnit==0) {
                    // Example: 90% efficiency, speed 400 and hank 0.12 give 0.9 × 400 × 0.0354 /
                    // 0.12 = 106.2. That shows as 106.20 Kg/Hour, 849.60 Kg/Shift and 2,548.80
                    // Kg/Day in an English locale. A hank of 0 is divided as a double and yields
                    // Infinity or NaN rather than an exception.
                    double kgPerHour = efficiency / 100 * deliverySpeed * 0.0354 / sliverHank;

                    // getNumberInstance uses the device's default locale for grouping and decimal
                    // separators. Setting both minimum and maximum to 2 forces exactly two
                    // decimals, rounded half-even.
                    NumberFormat numberFormat= NumberFormat.getNumberInstance();
                    numberFormat.setMinimumFractionDigits(2);
                    numberFormat.setMaximumFractionDigits(2);

                    kgPerHourText.setText(numberFormat.format(kgPerHour) + " Kg/Hour");

                    NumberFormat numberFormat1= NumberFormat.getNumberInstance();
                    numberFormat1.setMinimumFractionDigits(2);
                    numberFormat1.setMaximumFractionDigits(2);

                    // A shift is taken as 8 hours and, below, a day as 24, both by plain
                    // multiplication of the hourly figure.
                    kgPerShiftText.setText(numberFormat1.format(kgPerHour*8)+ " Kg/Shift");

                    NumberFormat numberFormat2= NumberFormat.getNumberInstance();
                    numberFormat2.setMinimumFractionDigits(2);
                    numberFormat2.setMaximumFractionDigits(2);

                    kgPerDayText.setText(numberFormat2.format(kgPerHour*24)+ " Kg/Day");
                }

                // If kTex is selected
                if(selectedUnit==1) {
                    // Evaluated left to right: speed × count × efficiency fraction, then / 1000,
                    // then × 60. Example: speed 400, 5 kTex and 90% give 400 × 5 = 2000, × 0.9 =
                    // 1800, / 1000 = 1.8, × 60 = 108 Kg/Hour, then 864 per shift and 2,592 per
                    // day.
                    double kgPerHour = deliverySpeed*sliverHank* (efficiency / 100) / 1000*60;

                    NumberFormat numberFormat = NumberFormat.getNumberInstance();
                    numberFormat.setMinimumFractionDigits(2);
                    numberFormat.setMaximumFractionDigits(2);

                    kgPerHourText.setText(numberFormat.format(kgPerHour) + " Kg/Hour");

                    NumberFormat numberFormat1 = NumberFormat.getNumberInstance();
                    numberFormat1.setMinimumFractionDigits(2);
                    numberFormat1.setMaximumFractionDigits(2);

                    kgPerShiftText.setText(numberFormat1.format(kgPerHour * 8) + " Kg/Shift");

                    NumberFormat numberFormat2 = NumberFormat.getNumberInstance();
                    numberFormat2.setMinimumFractionDigits(2);
                    numberFormat2.setMaximumFractionDigits(2);

                    kgPerDayText.setText(numberFormat2.format(kgPerHour * 24) + " Kg/Day");
                }

            }
        });

        formulaButton=(Button)findViewById(R.id.Drawframeproductionkgperhr);
        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh dialog is built on every click of the formula button.
                final Dialog dialog = new Dialog(context);
                // Android requires requestWindowFeature to be called before setContentView;
                // calling it afterwards throws an AndroidRuntimeException.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);

                // These lookups search the dialog's own layout, not the activity's, so title,
                // test_image, text and dialogButtonOK must be ids inside layout_formula.
                TextView title =(TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.DrawframeProduction);

                ImageView pic =(ImageView) dialog.findViewById(R.id.test_image);

                pic.setImageResource(R.drawable.drawframeproduction);

                TextView text =(TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.Formula_DrawframeProduction);

                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog variable is final so this inner listener can reach it and
                        // close the same instance it belongs to.
                        dialog.dismiss();
                    }
                });

                dialog.show();


            }
        });

    }
}
