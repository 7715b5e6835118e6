/*
 * Computes a speed-frame draft as the roving hank divided by the sliver hank, and shows it with
 * two decimals. The two inputs get comma-formatting watchers, and the calculate handler strips
 * those commas before parsing. If a field is empty or fails to parse, the handler shows a toast
 * and returns early, so the previous result stays on screen. A formula button opens the shared
 * formula dialog, filled with draft-specific resources.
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

public class SpeedframeDraftCalculation extends AppCompatActivity {

    EditText sliverHankInput;
    EditText rovingHankInput;
    Button calculateButton;
    Button formulaButton;
    /**
     * The activity itself, used as the dialog context inside the anonymous listener, where `this`
     * would refer to the listener.
     */
    final Context context = this;
    TextView draftResult ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedframe_draft_calculation);
        //enable the back button on the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        sliverHankInput = (EditText) findViewById(R.id.inputSliverHankSpeedframeDraft);
        // Each watcher is bound to its own field; parsing later removes the commas it may add.
        sliverHankInput.addTextChangedListener(new ThousandsSeparatorWatcher(sliverHankInput));

        rovingHankInput = (EditText) findViewById(R.id.inputRovingHankSpeedframeDraft);
        rovingHankInput.addTextChangedListener(new ThousandsSeparatorWatcher(rovingHankInput));


        // Written only after a successful parse, so invalid input leaves the last draft shown.
        draftResult = (TextView) findViewById(R.id.answerSpeedframeDraft);

        calculateButton = (Button) findViewById(R.id.calculateSpeedframeDraft);

        formulaButton = (Button) findViewById(R.id.formulaSpeedframeDraft);

        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // custom dialog
                final Dialog dialog = new Dialog(context);
                // Must come before setContentView; Android throws if a window feature is requested
                // after content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                ((TextView) dialog.findViewById(R.id.title)).setText(R.string.SpeedframeDraftCalculation);
                ((ImageView) dialog.findViewById(R.id.test_image)).setImageResource(R.drawable.speddframedraft);
                ((TextView) dialog.findViewById(R.id.text)).setText(R.string.Formula_SpeedframeDraftCalculation);

                ((Button) dialog.findViewById(R.id.dialogButtonOK)).setOnClickListener(new View.OnClickListener() {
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

                // These defaults are never divided: both failure branches return before the
                // calculation.
                double sliverHank = 0;
                double rovingHank = 0;
                // Both fields must be non-empty; otherwise the same toast as for a parse failure
                // is shown.
                if (!sliverHankInput.getText().toString().isEmpty() && !rovingHankInput.getText().toString().isEmpty()) {
                    try {
                        // Commas are stripped first, so "1,200" parses as 1200.
                        sliverHank = Double.parseDouble(sliverHankInput.getText().toString().replaceAll(",", ""));
                        rovingHank = Double.parseDouble(rovingHankInput.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                    return;
                }
                // For sliver hank 0.12 and roving hank 1.2, the draft is 1.2 / 0.12 = 10.00; a
                // sliver hank of 0 gives Infinity or NaN, not an exception.
                final double draft = (rovingHank) / (sliverHank);


                // Uses the device locale with exactly two decimals, so 10 shows as "10.00", with
                // locale-specific separators.
                NumberFormat myFormat = NumberFormat.getNumberInstance();
                myFormat.setMinimumFractionDigits(2);
                myFormat.setMaximumFractionDigits(2);

                // Appending "" turns the formatted value into a String before it is set on the
                // view.
                draftResult.setText((myFormat.format(draft)) + "");


            }
        });

    }


}
