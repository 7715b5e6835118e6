/*
 * Estimates the running time in hours for a rotor-spinning package from package mass, tpm, rotor
 * speed and count, with a popup explaining the formula. onCreate binds four fields and attaches
 * two listeners. The formula button builds a dialog from the shared formula layout, and the
 * calculate button validates, parses, computes and prints. The formula matches the delivery-speed
 * variant with delivery speed replaced by rotorSpeed / tpm, so the two screens agree when that
 * ratio equals the delivery speed.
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

public class PackageRunningTimeRotorSpeedRotorSpinning extends AppCompatActivity {

    Button calculateButton;
    EditText packageMassInput,tpmInput,rotorSpeedInput,countInput;
    TextView answerText;

    /**
     * Lets the anonymous listeners hand the activity to the Dialog constructor, since this inside
     * them is the listener.
     */
    final Context context=this;
    Button formulaButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_running_time_rotor_speed_rotor_spinning);
        // action bar options
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        packageMassInput = (EditText)findViewById(R.id.inputPackageMassRunningTimeRotorSpeedRotorSpinning);
        packageMassInput.addTextChangedListener(new ThousandsSeparatorWatcher(packageMassInput));
        tpmInput = (EditText)findViewById(R.id.inputTPMPackageRunningTimeRotorSpeedRotorSpinning);
        tpmInput.addTextChangedListener(new ThousandsSeparatorWatcher(tpmInput));
        rotorSpeedInput = (EditText)findViewById(R.id.inputRotorSpeedPackageRunningTimeRotorSpeedRotorSpinning);
        rotorSpeedInput.addTextChangedListener(new ThousandsSeparatorWatcher(rotorSpeedInput));
        countInput = (EditText)findViewById(R.id.inputCountPackageRunningTimeDRotorSpeedRotorSpinning);
        countInput.addTextChangedListener(new ThousandsSeparatorWatcher(countInput));
        answerText = (TextView)findViewById(R.id.answerPackageRunningTimeDRotorSpeedRotorSpinning);

        calculateButton = (Button)findViewById(R.id.calculatePackageRunningTimeDRotorSpeedRotorSpinning);
        formulaButton = (Button)findViewById(R.id.formulaPackageRunningTimeDRotorSpeedRotorSpinning);

        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Built anew on every tap and made final so the OK listener can dismiss this
                // instance.
                final Dialog dialog = new Dialog(context);
                // Android accepts window feature requests only before content is set, so this
                // order matters.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.RotorSpinningPackageRunningTimeRotorSpeed);

                ImageView image = (ImageView) dialog.findViewById(R.id.test_image);
                image.setImageResource(R.drawable.packagerunningtimerotorspeedrotorspinning);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.Formula_RotorSpinningPackageRunningTimeRotorSpeed);

                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                dialogButton.setOnClickListener(new View.OnClickListener() {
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

                double packageMass = 0,tpm = 0,rotorSpeed = 0,count = 0,answer;

                // All four fields must be non-empty; otherwise the toast appears and the old
                // answer remains.
                if(packageMassInput.getText().toString().isEmpty() || tpmInput.getText().toString().isEmpty() || rotorSpeedInput.getText().toString().isEmpty() || countInput.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage3),Toast.LENGTH_LONG).show();
                    return;
                }
                else {
                    try {
                        // Commas are stripped so grouped numbers like 100,000 parse; any field
                        // that still fails to parse stops the whole calculation.
                        packageMass = Double.parseDouble(packageMassInput.getText().toString().replaceAll(",",""));
                        tpm = Double.parseDouble(tpmInput.getText().toString().replaceAll(",",""));
                        rotorSpeed = Double.parseDouble(rotorSpeedInput.getText().toString().replaceAll(",",""));
                        count = Double.parseDouble(countInput.getText().toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage3),Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // Example: mass 2, tpm 1000, rotor speed 1000 and count 10 give 2 * 1000 * 1000 *
                // 10 / (1000 * 60 * 591) = 20,000,000 / 35,460,000 ≈ 0.564, shown as 0.56 Hour. A
                // zero rotor speed is not rejected and yields Infinity or NaN.
                answer = (packageMass * 1000 * tpm * count) / (rotorSpeed * 60 * 591);


                // The output uses the device locale's grouping and decimal symbols and is rounded
                // to two places.
                NumberFormat numberFormat = NumberFormat.getNumberInstance();

                numberFormat.setMinimumFractionDigits(2);
                numberFormat.setMaximumFractionDigits(2);

                String result = numberFormat.format(answer);

                answerText.setText(result+" Hour");
            }
        });
    }
}
