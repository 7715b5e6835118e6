/*
 * Computes speed-frame delivery speed with the same formula as the ring-frame screen: spindle
 * speed over TPI, scaled from inches to metres. onCreate binds the two inputs, each with its own
 * separator watcher, the answer view and the calculate and formula buttons. Clicking calculate
 * validates, parses and computes, then writes a two-decimal result. Clicking formula shows a new
 * dialog with this screen's title and text over the shared delivery speed diagram.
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

public class DeliveryspeedSpeedframe extends AppCompatActivity {


    /**
     * Final, so the formula listener can hand the activity to new Dialog(...); this inside that
     * listener is the listener object.
     */
    final Context context = this;
    EditText tpiInput, spindleSpeedInput;
    TextView answerView;
    Button calculateButton, formulaButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliveryspeed_speedframe);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tpiInput = (EditText) findViewById(R.id.inputTPISpeedframeDeliverySpeed);
        tpiInput.addTextChangedListener(new ThousandsSeparatorWatcher(tpiInput));
        spindleSpeedInput = (EditText) findViewById(R.id.inputSpindleSpeedSpeedframeDeliverySpeed);
        spindleSpeedInput.addTextChangedListener(new ThousandsSeparatorWatcher(spindleSpeedInput));
        answerView = (TextView) findViewById(R.id.answerSpeedframeDeliverySpeed);
        calculateButton = (Button) findViewById(R.id.calculateSpeedframeDeliverySpeed);
        formulaButton = (Button) findViewById(R.id.formulaSpeedframeDeliverySpeed);

        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built from scratch on each click, with nothing cached, so every opening starts
                // from the same layout.
                final Dialog dialog = new Dialog(context);
                // Must come before setContentView, because window features cannot be requested
                // once content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.SpeedframeDeliverySpeedCalculator);
                ImageView diagram = (ImageView) dialog.findViewById(R.id.test_image);
                // The same drawable is used by the ring-frame screen; only the title and formula
                // text strings differ.
                diagram.setImageResource(R.drawable.deliveryspeed);
                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.Formula_SpeedframeDeliverySpeedCalculator);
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
                // The values default to zero; an empty field shows the toast and stops.
                double tpi = 0, spindleSpeed = 0;
                // A blank field or unparsable text shows the toast and returns, leaving the last
                // answer unchanged.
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

                // Example: a spindle speed of 1,000 over 1.5 TPI gives 666.67 inches, times 0.0254
                // = 16.93 metres.
                double deliverySpeed = 0.0254 * (spindleSpeed / tpi);

                // Fixing both the minimum and the maximum fraction digits at 2 pads whole results,
                // so 17 shows as "17.00".
                NumberFormat numberFormat = NumberFormat.getNumberInstance();
                numberFormat.setMinimumFractionDigits(2);
                numberFormat.setMaximumFractionDigits(2);
                answerView.setText("" + numberFormat.format(deliverySpeed));

            }
        });
    }
}
