/*
 * Computes draw-frame draft from feed hank, delivery hank and doubling, with a formula dialog on
 * request. onCreate binds three comma-watched inputs and the answer view, wires the calculate
 * handler, and then looks up and wires the formula button. The calculate handler rejects any empty
 * or unparsable field with a toast. Otherwise it multiplies the hank ratio by the doubling and
 * prints the draft with two decimals. Each press of the formula button builds a new dialog.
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

public class DrawfarmeDraftcalculation extends AppCompatActivity {
    /**
     * Final so the formula listener can pass the activity as the Dialog context; this inside an
     * anonymous listener is the listener.
     */
    final Context context = this;
    EditText feedHankInput, deliveryHankInput, doublingInput;
    TextView answerView;
    Button calculateButton;
    Button formulaButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawfarme_draftcalculation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        feedHankInput = (EditText) findViewById(R.id.inputFeedHankDrawframeDraftCalculation);
        feedHankInput.addTextChangedListener(new ThousandsSeparatorWatcher(feedHankInput));
        deliveryHankInput = (EditText) findViewById(R.id.inputDeliveryHankDrawFrameDraftCalculation);
        deliveryHankInput.addTextChangedListener(new ThousandsSeparatorWatcher(deliveryHankInput));
        doublingInput = (EditText) findViewById(R.id.inputDoublingDrawframeDraftCalculation);
        doublingInput.addTextChangedListener(new ThousandsSeparatorWatcher(doublingInput));
        answerView = (TextView) findViewById(R.id.answerDrawframeDraftCalculation);
        calculateButton = (Button) findViewById(R.id.calculateDrawframeDraft);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values start at zero; an incomplete form shows the toast and stops.
                double feedHank = 0, deliveryHank = 0, doubling = 0;
                // All three fields must hold text; a single empty field shows the toast and
                // returns before any parsing.
                if (!feedHankInput.getText().toString().isEmpty() && !deliveryHankInput.getText().toString().isEmpty() && !doublingInput.getText().toString().isEmpty()) {
                    try {
                        // Commas are removed before parsing so grouped entries like "1,000" are
                        // read as plain numbers; the first field that fails to parse aborts the
                        // calculation.
                        feedHank = Double.parseDouble(feedHankInput.getText().toString().replaceAll(",", ""));
                        deliveryHank = Double.parseDouble(deliveryHankInput.getText().toString().replaceAll(",", ""));
                        doubling = Double.parseDouble(doublingInput.getText().toString().replaceAll(",", ""));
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
                // Delivery hank over feed hank gives the hank ratio, which is then scaled by the
                // doubling: feed 0.10, delivery 0.12 and doubling 6 give 1.2 × 6 = 7.20.
                double draft = (deliveryHank / feedHank) * doubling;

                // Uses the default locale with exactly two decimals, so 8 prints as "8.00".
                NumberFormat numberFormat = NumberFormat.getNumberInstance();
                numberFormat.setMinimumFractionDigits(2);
                numberFormat.setMaximumFractionDigits(2);
                answerView.setText("" + numberFormat.format(draft));

            }
        });

        // This button is bound after the calculate handler. The order is harmless because neither
        // handler can run until onCreate has returned and the screen accepts clicks.
        formulaButton = (Button) findViewById(R.id.formulaDrawframeDraft);
        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                // Requested before setContentView, since Android accepts window features only
                // before content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.DrawframeDraftCalculation);
                ImageView diagram = (ImageView) dialog.findViewById(R.id.test_image);
                // Fills the shared formula layout with this screen's diagram; the title and text
                // above and below come from this screen's string resources.
                diagram.setImageResource(R.drawable.drawframedraft);
                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.Formula_DrawframeDraftCalculation);
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Shown once fully set up; the OK button's listener is the only way this code
                // dismisses it.
                dialog.show();
            }
        });
    }
}
