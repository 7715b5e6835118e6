/*
 * Estimates how many hours a rotor-spinning package takes to fill from its mass, yarn count and
 * delivery speed, and offers a formula popup. onCreate binds three fields, then attaches a
 * dialog-building listener to the formula button and a calculating listener to the calculate
 * button. The two listeners share nothing but the views. Each calculation rereads all fields, so a
 * failed check simply leaves the previous answer visible.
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

public class PackageRunningTimeDeliverySpeedRotorSpinning extends AppCompatActivity {

    Button calculateButton;
    EditText packageMassInput,countInput,deliverySpeedInput;
    TextView answerText;

    /**
     * Kept so the anonymous listeners can pass the activity to the Dialog constructor, since this
     * inside them is the listener.
     */
    final Context context=this;
    Button formulaButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_running_time_delivery_speed_rotor_spinning);
        // action bar options
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        packageMassInput = (EditText)findViewById(R.id.inputPackageMassRunningTimeDeliveryRotorSpinning);
        packageMassInput.addTextChangedListener(new ThousandsSeparatorWatcher(packageMassInput));
        countInput = (EditText)findViewById(R.id.inputCountPackageRunningTimeDeliveryRotorSpinning);
        countInput.addTextChangedListener(new ThousandsSeparatorWatcher(countInput));
        deliverySpeedInput = (EditText)findViewById(R.id.inputDeliverySpeedPackageRunningTimeDeliveryRotorSpinning);
        deliverySpeedInput.addTextChangedListener(new ThousandsSeparatorWatcher(deliverySpeedInput));
        answerText = (TextView)findViewById(R.id.answerPackageRunningTimeDeliveryRotorSpinning);

        calculateButton = (Button)findViewById(R.id.calculatePackageRunningTimeDeliveryRotorSpinning);
        formulaButton = (Button)findViewById(R.id.formulaPackageRunningTimeDeliveryRotorSpinning);

        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A fresh dialog is made per tap; it is final so the nested OK listener can
                // dismiss it.
                final Dialog dialog = new Dialog(context);
                // Must precede setContentView, because Android rejects feature requests after
                // content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.RotorSpinningPackageRunningTimeDeliverySpeed);

                ImageView image = (ImageView) dialog.findViewById(R.id.test_image);
                image.setImageResource(R.drawable.packagerunningtimedeliveryspeedrotorspinning);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.Formula_RotorSpinningPackageRunningTimeDeliverySpeed);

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

                double packageMass = 0,count = 0,deliverySpeed = 0,answer;

                // All three fields must be non-empty; a single blank one shows the toast and stops
                // the calculation.
                if(packageMassInput.getText().toString().isEmpty() || countInput.getText().toString().isEmpty() || deliverySpeedInput.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage3),Toast.LENGTH_LONG).show();
                    return;
                }
                else {
                    try {
                        // Commas are stripped so grouped entries parse; text that still fails,
                        // such as only spaces or two decimal points, goes to the catch.
                        packageMass = Double.parseDouble(packageMassInput.getText().toString().replaceAll(",",""));
                        count = Double.parseDouble(countInput.getText().toString().replaceAll(",",""));
                        deliverySpeed = Double.parseDouble(deliverySpeedInput.getText().toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage3),Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // Example: mass 3, count 10 and delivery speed 1 give 3 * 1000 * 10 / (1 * 60 *
                // 591) = 30000 / 35460 ≈ 0.846, shown as 0.85 Hour. The result grows with mass and
                // count and shrinks as delivery speed rises; a zero speed yields Infinity or NaN.
                answer = (packageMass * 1000 * count) / (deliverySpeed * 60 * 591);


                // The default-locale formatter keeps exactly two fraction digits, so values under
                // 0.005 display as 0.00.
                NumberFormat numberFormat = NumberFormat.getNumberInstance();

                numberFormat.setMinimumFractionDigits(2);
                numberFormat.setMaximumFractionDigits(2);

                String result = numberFormat.format(answer);

                answerText.setText(result+" Hour");
            }
        });
    }
}
