/*
 * Turns delivery speed, lap weight and efficiency into lap former output in kilograms per hour,
 * then scales that one rate to a shift and a day. On each click the handler checks that no field
 * is empty and parses the three inputs with commas removed. It then either shows a toast and
 * returns, or fills all three answers together.
 */
package synenor.textilecalculation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;

/**
 * Lap former production from delivery speed (m/min), lap weight (g/m) and efficiency (%), shown
 * per hour, per shift and per day, with the lap formula of the spin plan.
 */
public class LapformerProductionCalculation extends AppCompatActivity {

    EditText deliverySpeedInput, lapWeightInput, efficiencyInput;
    Button calculateButton;
    /**
     * All three results come from one hourly rate, so they always stay in the proportion 1 : 8 :
     * 24.
     */
    TextView kgPerHrAnswer, kgPerShiftAnswer, kgPerDayAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lapformer_production_calculation);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        deliverySpeedInput = (EditText) findViewById(R.id.inputDeliverySpeedLapformerProduction);
        deliverySpeedInput.addTextChangedListener(new ThousandsSeparatorWatcher(deliverySpeedInput));
        lapWeightInput = (EditText) findViewById(R.id.inputLapWeightLapformerProduction);
        lapWeightInput.addTextChangedListener(new ThousandsSeparatorWatcher(lapWeightInput));
        efficiencyInput = (EditText) findViewById(R.id.inputEfficiencyLapformerProduction);
        efficiencyInput.addTextChangedListener(new ThousandsSeparatorWatcher(efficiencyInput));

        kgPerHrAnswer = (TextView) findViewById(R.id.answerLapformerProductionkgperhr);
        kgPerShiftAnswer = (TextView) findViewById(R.id.answerLapformerProductionkgpershift);
        kgPerDayAnswer = (TextView) findViewById(R.id.answerLapformerProductionkgperday);

        calculateButton = (Button) findViewById(R.id.calculateLapformerProduction);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty fields are caught before parsing, so the user gets the same toast as for
                // unparsable text.
                if (deliverySpeedInput.getText().toString().isEmpty() || lapWeightInput.getText().toString().isEmpty() || efficiencyInput.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                    return;
                }
                double deliverySpeed, lapWeight, efficiency;
                // Parsing all three in one try means no answer is updated unless every input is a
                // valid number.
                try {
                    deliverySpeed = Double.parseDouble(deliverySpeedInput.getText().toString().replaceAll(",", ""));
                    lapWeight = Double.parseDouble(lapWeightInput.getText().toString().replaceAll(",", ""));
                    efficiency = Double.parseDouble(efficiencyInput.getText().toString().replaceAll(",", ""));
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                    return;
                }

                // Spinplan's lapProductionStore per day, divided by 24: for example 100 m/min,
                // 70 g/m and 75 % give 299.25 kg per hour.
                double kgAnswer = deliverySpeed * lapWeight * efficiency * 95 * 60 / 10000000;

                // Units behind kgAnswer: metres per minute × 60 gives metres per hour, and grams /
                // 1,000 gives kilograms. Efficiency / 100 gives a fraction, which leaves 95 / 100
                // as a fixed 0.95 factor inside the 10,000,000 divisor.
                NumberFormat formatter = NumberFormat.getNumberInstance();
                formatter.setMinimumFractionDigits(2);
                formatter.setMaximumFractionDigits(2);
                kgPerHrAnswer.setText(formatter.format(kgAnswer));
                // A shift here is 8 hours: 299.25 × 8 = 2,394.00.
                kgPerShiftAnswer.setText(formatter.format(kgAnswer * 8));
                // A day is 24 hours: 299.25 × 24 = 7,182.00, grouped per the default locale.
                kgPerDayAnswer.setText(formatter.format(kgAnswer * 24));
            }
        });
    }
}
