/*
 * Computes card sliver production from delivery speed, sliver count and efficiency, and shows it
 * per hour, per shift and per day. onCreate binds three comma-formatting inputs, three result
 * labels, a calculate button and a two-entry unit spinner, and all the work happens in the
 * button's click handler. The handler rejects empty or unparsable input with a toast, then picks a
 * formula from the spinner position. Position 0 divides by an Ne count and position 1 multiplies
 * by a kTex count. In both branches the shift and day figures are the hour figure scaled by 8 and
 * 24.
 */
package synenor.textilecalculation;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class CardProductionCalculation extends AppCompatActivity {

    /**
     * Inputs carry the watcher attached in onCreate, so their text may contain commas that the
     * click handler strips before parsing.
     */
    EditText deliverySpeedInput, sliverHankInput, efficiencyInput;
    TextView kgPerHrAnswer, kgPerShiftAnswer, kgPerDayAnswer;
    Button calculateButton;
    final Context context = this;
    Spinner unitSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_production_calculation);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        deliverySpeedInput = (EditText) findViewById(R.id.inputDeliverySpeedCardProduction);
        // Each input gets its own watcher instance bound to that field.
        deliverySpeedInput.addTextChangedListener(new ThousandsSeparatorWatcher(deliverySpeedInput));
        sliverHankInput = (EditText) findViewById(R.id.inputSliverHankCardProduction);
        sliverHankInput.addTextChangedListener(new ThousandsSeparatorWatcher(sliverHankInput));
        efficiencyInput = (EditText) findViewById(R.id.inputEfficencyCardProduction);
        efficiencyInput.addTextChangedListener(new ThousandsSeparatorWatcher(efficiencyInput));

        kgPerHrAnswer = (TextView) findViewById(R.id.answerCardProductionkgperhr);
        kgPerShiftAnswer = (TextView) findViewById(R.id.answerCardProductionkgpershift);
        kgPerDayAnswer = (TextView) findViewById(R.id.answerCardProductionkgperday);

        calculateButton = (Button) findViewById(R.id.calculateCardProduction);
        unitSpinner = (Spinner) findViewById(R.id.spinnerSelectCountUnitCardProduction);

        // The order of these labels fixes the spinner positions that the click handler tests: "Ne"
        // is 0 and "kTex" is 1. Reordering them swaps which formula runs.
        List<String> typeLabels = new ArrayList<String>();

        typeLabels.add("Ne");
        typeLabels.add("kTex");

        ArrayAdapter<String> dataAdapterType = new ArrayAdapter<String>(this, R.layout.custom_simple_spinner, typeLabels);
        dataAdapterType.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        unitSpinner.setAdapter(dataAdapterType);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The unit is read at click time, so changing the spinner only takes effect on the
                // next press of calculate.
                int unitSelected = unitSpinner.getSelectedItemPosition();

                // These zeros never reach a formula, because every path either assigns all three
                // values or returns.
                double deliverySpeed = 0;
                double sliverCount = 0;
                double efficiency = 0;

                // When any field is empty only a toast is shown.
                if (deliverySpeedInput.getText().toString().isEmpty() || sliverHankInput.getText().toString().isEmpty() || efficiencyInput.getText().toString().isEmpty()) {

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                    return;
                }

                else {

                    // Commas are removed first because the separator watcher adds them; any other
                    // non-numeric text makes parseDouble throw, which shows the same toast.
                    try {
                        deliverySpeed = Double.parseDouble(deliverySpeedInput.getText().toString().replaceAll(",", ""));
                        sliverCount = Double.parseDouble(sliverHankInput.getText().toString().replaceAll(",", ""));
                        efficiency = Double.parseDouble(efficiencyInput.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // Sliver count given in Ne
                if (unitSelected == 0) {

                    // Ne is an indirect count, so a higher count means lighter sliver and output
                    // divides by it. A zero count gives division by zero, which the
                    // formatter shows as infinity or NaN rather than throwing.
                    double answer = (deliverySpeed * efficiency) / sliverCount;
                    // getNumberInstance follows the device's default locale, so grouping and
                    // decimal marks in the result can differ from the commas typed into the
                    // inputs.
                    NumberFormat formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumFractionDigits(2);
                    formatter.setMaximumFractionDigits(2);
                    // The shift and day constants are 8 and 24 times this one (0.000355 × 8 =
                    // 0.00284, 0.000355 × 24 = 0.00852). Example: speed 200, efficiency 90 and
                    // count 0.12 give answer = 18000 / 0.12 = 150000, which shows 53.25 Kg/Hr,
                    // 426.00 Kg/Shift and 1,278.00 Kg/Day in an English locale.
                    kgPerHrAnswer.setText(formatter.format(0.000355 * answer) + " Kg/Hr");

                    formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumFractionDigits(2);
                    formatter.setMaximumFractionDigits(2);
                    kgPerShiftAnswer.setText(formatter.format(0.00284 * answer) + " Kg/Shift");

                    formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumFractionDigits(2);
                    formatter.setMaximumFractionDigits(2);
                    kgPerDayAnswer.setText(formatter.format(0.00852 * answer) + " Kg/Day");
                }

                // Sliver count given in kTex
                if (unitSelected == 1) {

                    // kTex is multiplied in rather than divided. Efficiency is applied per line
                    // below instead of inside answer. Any spinner position other than 0 or 1
                    // leaves all three labels as they were.
                    double answer = deliverySpeed * sliverCount;

                    NumberFormat formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumFractionDigits(2);
                    formatter.setMaximumFractionDigits(2);
                    // Again shift and day use 8 and 24 times this factor (0.0048 and 0.0144).
                    // Example: speed 200, kTex 5 and efficiency 90 give 0.0006 × 1000 × 90 = 54.00
                    // Kg/Hr, 432.00 Kg/Shift and 1,296.00 Kg/Day.
                    kgPerHrAnswer.setText(formatter.format(0.0006 * answer * efficiency) + " Kg/Hr");

                    formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumFractionDigits(2);
                    formatter.setMaximumFractionDigits(2);
                    kgPerShiftAnswer.setText(formatter.format(0.0048 * answer * efficiency) + " Kg/Shift");

                    formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumFractionDigits(2);
                    formatter.setMaximumFractionDigits(2);
                    kgPerDayAnswer.setText(formatter.format(0.0144 * answer * efficiency) + " Kg/Day");
                }
            }
        });
    }
}
