/*
 * Computes rotor-spinning delivery speed by dividing the rotor speed by the TPM value, and can
 * show a dialog with the formula. onCreate binds the views and wires two buttons. The formula
 * button builds and shows a new dialog on each press. The calculate button parses both fields,
 * divides, and writes the result with two decimals. The two handlers share nothing but the bound
 * views.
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

public class DeliverySpeedRotorSpinning extends AppCompatActivity {
    /**
     * Final so the anonymous listeners can pass the activity to the Dialog constructor; within a
     * listener, this is the listener itself.
     */
    final Context context = this;
    EditText rotorSpeedInput, tpmInput;
    TextView answerView;
    Button calculateButton, formulaButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_speed_rotor_spinning);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        rotorSpeedInput = (EditText) findViewById(R.id.inputRotorSpeedDeliverySpeedRotorSpinning);
        rotorSpeedInput.addTextChangedListener(new ThousandsSeparatorWatcher(rotorSpeedInput));
        // Only the rotor speed field gets a separator watcher. The TPM text is parsed as typed,
        // without removing commas, so an entry like "1,000" fails to parse and takes the toast
        // path.
        tpmInput = (EditText) findViewById(R.id.inputTPMDeliverySpeedRotorSpinning);
        answerView = (TextView) findViewById(R.id.answerDeliverySpeedRotorSpinning);
        calculateButton = (Button) findViewById(R.id.calculateDeliverySpeedRotorSpinning);
        formulaButton = (Button) findViewById(R.id.formulaDeliverySpeedRotorSpinning);

        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each press and dropped on dismiss, so nothing carries
                // over between openings.
                final Dialog dialog = new Dialog(context);
                // The no-title feature has to be requested before setContentView, because Android
                // rejects window feature requests once content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                // The shared formula layout is filled per screen: the title, the diagram and the
                // formula text all come from this activity's resources.
                title.setText(R.string.RotorSpinningDeliverySpeed);
                ImageView diagram = (ImageView) dialog.findViewById(R.id.test_image);
                diagram.setImageResource(R.drawable.deliveryspeedrotorspinning);
                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.Formula_RotorSpinningDeliverySpeed);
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
                // Both values start at zero; after the toast the handler returns.
                double rotorSpeed = 0, tpm = 0;
                if (!rotorSpeedInput.getText().toString().isEmpty() && !tpmInput.getText().toString().isEmpty()) {
                    try {
                        rotorSpeed = Double.parseDouble(rotorSpeedInput.getText().toString().replaceAll(",", ""));
                        tpm = Double.parseDouble(tpmInput.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG);
                        toast.show();
                        return;
                    }
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                // Example: a rotor speed of 100,000 divided by a TPM of 800 gives 125, shown as
                // "125.00".
                double deliverySpeed = rotorSpeed / tpm;
                // Exactly two decimals in the device locale's number format, so 125 appears as
                // "125.00".
                NumberFormat numberFormat = NumberFormat.getNumberInstance();
                numberFormat.setMinimumFractionDigits(2);
                numberFormat.setMaximumFractionDigits(2);
                answerView.setText("" + numberFormat.format(deliverySpeed));


            }
        });


    }
}
