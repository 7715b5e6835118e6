/*
 * Computes a traveler speed from spindle speed and ring diameter. The calculate listener checks
 * both fields, removes commas, parses doubles and applies one formula. It then shows the result
 * with two decimals and a metres-per-second label. Both inputs carry a ThousandsSeparatorWatcher.
 */
package synenor.textilecalculation;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;

public class TravelerSpeed extends AppCompatActivity {
    
    EditText spindleSpeedInput, ringDiameterInput;
    Button calculateButton;
    TextView answerText;

    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_speed);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        spindleSpeedInput = (EditText)findViewById(R.id.inputSpindleSpeedTravelerSpeed);
        spindleSpeedInput.addTextChangedListener(new ThousandsSeparatorWatcher(spindleSpeedInput));

        ringDiameterInput = (EditText)findViewById(R.id.inputSRingDiameterTravelerSpeed);
        ringDiameterInput.addTextChangedListener(new ThousandsSeparatorWatcher(ringDiameterInput));

        answerText = (TextView) findViewById(R.id.answerTravelerSpeed);


        calculateButton = (Button)findViewById(R.id.calculateTravelerSpeed);



        calculateButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                double spindleSpeed= 0.0, ringDiameter=0.0;

                // An empty field shows a toast and stops the calculation.
                if(spindleSpeedInput.getText().toString().isEmpty() || ringDiameterInput.getText().toString().isEmpty()){


                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage3),Toast.LENGTH_LONG).show();
                    return;
                }
                else {

                    try {
                        // Both values are parsed before either is used, so a bad second field
                        // aborts with the toast and leaves the previous answer showing.
                        spindleSpeed= Double.parseDouble(spindleSpeedInput.getText().toString().replaceAll(",", ""));
                        ringDiameter = Double.parseDouble(ringDiameterInput.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage3),Toast.LENGTH_LONG).show();
                        return;
                    }
                }


                // 3.14 approximates π, so ringDiameter × 3.14 is the ring circumference.
                // Multiplying by spindle speed and dividing by 60000, which is 1000 × 60, gives
                // the labelled unit. Example: diameter 40 and speed 18,000 give 40 × 3.14 × 18000
                // / 60000 = 37.68.
                double travelspeed = (ringDiameter * 3.14 *spindleSpeed/60000);

                // Rounding to two places shows 37.6824 as 37.68. Grouping and the decimal mark
                // follow the device's default locale.
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMinimumFractionDigits(2);
                nf.setMaximumFractionDigits(2);
                answerText.setText( nf.format(travelspeed)+" " +
                        "Mtr/Sec");

            }

        });

    }
}
