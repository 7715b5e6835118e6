/*
 * Computes ring-frame delivery speed from spindle speed and TPI, and shows a formula dialog on
 * request. onCreate binds two comma-watched inputs, the answer view and two buttons. The calculate
 * handler checks that both fields hold text and parses them with commas removed. It then divides
 * spindle speed by TPI, scales the result from inches to metres and prints it with two decimals.
 * The formula handler builds a one-off dialog with a title, a diagram and the formula text.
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

public class DeliveryspeedCalculationRingframe extends AppCompatActivity {
    /**
     * Kept final for the listeners below, which need the activity as the Dialog's context because
     * this inside them means the listener.
     */
    final Context context = this;
    EditText tpiInput, spindleSpeedInput;
    TextView answerView;
    Button calculateButton, formulaButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliveryspeed_calculation_ringframe);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tpiInput = (EditText) findViewById(R.id.inputTPIRingframeDeliverySpeed);
        tpiInput.addTextChangedListener(new ThousandsSeparatorWatcher(tpiInput));
        spindleSpeedInput = (EditText) findViewById(R.id.inputSpindleSpeedRingframeDeliverySpeed);
        spindleSpeedInput.addTextChangedListener(new ThousandsSeparatorWatcher(spindleSpeedInput));
        answerView = (TextView) findViewById(R.id.answerRingframeDeliverySpeed);
        calculateButton = (Button) findViewById(R.id.calculateRingframeDeliverySpeed);
        formulaButton = (Button) findViewById(R.id.formulaRingframeDeliverySpeed);

        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press creates a separate dialog from the shared formula layout; the OK
                // button below only dismisses it.
                final Dialog dialog = new Dialog(context);
                // The title feature must be turned off before the content view is set; Android
                // refuses feature requests after content exists.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.RingframeDeliverySpeedCalculator);
                ImageView diagram = (ImageView) dialog.findViewById(R.id.test_image);
                diagram.setImageResource(R.drawable.deliveryspeed);
                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.Formula_RingframeDeliverySpeedCalculator);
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

                // If either field is empty, both values stay at zero; the toast is shown and the
                // handler returns.
                double tpi = 0, spindleSpeed = 0;
                // Both fields must hold text. An empty field and a field that fails to parse get
                // the same toast, and the previous answer stays on screen.
                if (!tpiInput.getText().toString().isEmpty() && !spindleSpeedInput.getText().toString().isEmpty()) {
                    try {
                        tpi = Double.parseDouble(tpiInput.getText().toString().replaceAll(",", ""));
                        spindleSpeed = Double.parseDouble(spindleSpeedInput.getText().toString().replaceAll(",", ""));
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
                // Spindle speed divided by TPI gives inches, and 0.0254 converts inches to metres:
                // 18,000 / 20 = 900 inches, times 0.0254 = 22.86.
                double deliverySpeed = 0.0254 * (spindleSpeed / tpi);

                // Two fixed decimals, with grouping and the decimal mark taken from the default
                // locale.
                NumberFormat numberFormat = NumberFormat.getNumberInstance();
                numberFormat.setMinimumFractionDigits(2);
                numberFormat.setMaximumFractionDigits(2);
                answerView.setText("" + numberFormat.format(deliverySpeed));

            }
        });
    }
}
