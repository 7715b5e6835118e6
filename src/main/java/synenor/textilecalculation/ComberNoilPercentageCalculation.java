/*
 * Computes comber noil as a percentage of total comber input, meaning noil plus sliver weight. A
 * formula button opens a dialog with a title, an image and explanatory text for the calculation.
 * The calculate button parses the two comma-formatted weights and shows the percentage to two
 * decimals. Empty or unparsable input only shows a toast.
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

public class ComberNoilPercentageCalculation extends AppCompatActivity {

    /**
     * Both inputs carry a watcher that inserts commas, so their text is cleaned before parsing.
     */
    EditText noilWeightInput, sliverWeightInput;
    TextView noilPercentageAnswer;
    Button calculateButton, formulaButton;
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comber_noil_percentage_calculation);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        noilWeightInput = (EditText) findViewById(R.id.inputNoilweightComberNoilCalculation);
        noilWeightInput.addTextChangedListener(new ThousandsSeparatorWatcher(noilWeightInput));
        sliverWeightInput = (EditText) findViewById(R.id.inputSliverweightComberNoilCalculation);
        sliverWeightInput.addTextChangedListener(new ThousandsSeparatorWatcher(sliverWeightInput));
        noilPercentageAnswer = (TextView) findViewById(R.id.answerComberNoilCalculation);
        calculateButton = (Button) findViewById(R.id.calculateComberNoilCalculation);
        formulaButton = (Button) findViewById(R.id.formulaComberNoilCalculation);

        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                // The title bar has to be removed before setContentView; Android rejects window
                // feature requests after content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                // All these lookups go through the dialog because the views belong to the formula
                // layout, not the activity's layout.
                TextView titleText = (TextView) dialog.findViewById(R.id.title);
                titleText.setText(R.string.Noilpercentage);
                ImageView formulaImageView = (ImageView) dialog.findViewById(R.id.test_image);
                formulaImageView.setImageResource(R.drawable.combernoilpercentage);
                TextView descriptiveText = (TextView) dialog.findViewById(R.id.text);
                descriptiveText.setText(R.string.Formula_NoilPercentage);
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing is the dialog's only handled action; a fresh dialog is built
                        // on each press of the formula button.
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });


        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both weights stay at zero only until they are parsed, since every other path
                // returns.
                double noilWeight = 0, sliverWeight = 0;
                // If either field is empty, only the toast is shown.
                if (noilWeightInput.getText().toString().isEmpty() || sliverWeightInput.getText().toString().isEmpty()) {

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();

                    return;
                } else {
                    try {
                        // Commas added by the watchers are stripped; any other bad text throws and
                        // shows the toast.
                        noilWeight = Double.parseDouble(noilWeightInput.getText().toString().replaceAll(",", ""));
                        sliverWeight = Double.parseDouble(sliverWeightInput.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // Example: noil 18 and sliver 82 give 18 / 100 × 100 = 18.00. Both weights at zero
                // give 0 / 0, which formats as NaN.
                double answer = noilWeight/(sliverWeight + noilWeight) * 100;

                NumberFormat formatter = NumberFormat.getNumberInstance();
                formatter.setMinimumFractionDigits(2);
                formatter.setMaximumFractionDigits(2);
                // The result is shown without a unit suffix.
                noilPercentageAnswer.setText(formatter.format(answer) + "");

            }
        });
    }
}
