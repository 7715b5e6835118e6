/*
 * Computes comber production per hour, per shift and per day from six inputs: nipping rate, feed
 * amount, noil, batt weight, tension and efficiency. Each input reformats with commas while
 * typing. The calculate handler strips the commas, parses all six values or shows a toast, then
 * reduces the feed by the noil share and divides by a tension factor. A separate formula button
 * opens a dialog describing the calculation. Results are printed with two decimals and no unit
 * suffix.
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

public class ComberProductionCalculation extends AppCompatActivity {

    /**
     * The six inputs are each read once per click and never stored between clicks.
     */
    EditText nippingRateInput, feedAmountInput, noilInput, battWeightInput, efficiencyInput, tensionInput;
    Button calculateButton, formulaButton;
    TextView kgPerHrAnswer, kgPerShiftAnswer, kgPerDayAnswer;
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comber_productioncalculation);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        nippingRateInput = (EditText) findViewById(R.id.inputNippingRateComberProduction);
        nippingRateInput.addTextChangedListener(new ThousandsSeparatorWatcher(nippingRateInput));
        feedAmountInput = (EditText) findViewById(R.id.inputFeedAmountComberProduction);
        feedAmountInput.addTextChangedListener(new ThousandsSeparatorWatcher(feedAmountInput));
        noilInput = (EditText) findViewById(R.id.inputNoilComberProduction);
        noilInput.addTextChangedListener(new ThousandsSeparatorWatcher(noilInput));
        battWeightInput = (EditText) findViewById(R.id.inputBattWeightComberProduction);
        battWeightInput.addTextChangedListener(new ThousandsSeparatorWatcher(battWeightInput));
        tensionInput = (EditText) findViewById(R.id.inputTensionComberProduction);
        tensionInput.addTextChangedListener(new ThousandsSeparatorWatcher(tensionInput));
        efficiencyInput = (EditText) findViewById(R.id.inputEfficencyComberProduction);
        efficiencyInput.addTextChangedListener(new ThousandsSeparatorWatcher(efficiencyInput));

        kgPerHrAnswer = (TextView) findViewById(R.id.answerComberProductionkgperhr);
        kgPerShiftAnswer = (TextView) findViewById(R.id.answerComberproductionkgpershift);
        kgPerDayAnswer = (TextView) findViewById(R.id.answerComberproductionkgperday);

        calculateButton = (Button) findViewById(R.id.calculateComberProduction);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All six zeros are replaced by parsed values before any formula runs, because the
                // other paths return.
                double nippingRate = 0, feedAmount = 0, noil = 0, battWeight = 0, tension = 0, efficiency = 0;

                // Any empty field shows a toast and the formulas below do not run.
                if (nippingRateInput.getText().toString().isEmpty() || feedAmountInput.getText().toString().isEmpty() || noilInput.getText().toString().isEmpty() || battWeightInput.getText().toString().isEmpty() || tensionInput.getText().toString().isEmpty() || efficiencyInput.getText().toString().isEmpty()) {

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    try {
                        // Parsing stops at the first field that fails, and nothing is displayed in
                        // that case.
                        nippingRate = Double.parseDouble(nippingRateInput.getText().toString().replaceAll(",", ""));
                        feedAmount = Double.parseDouble(feedAmountInput.getText().toString().replaceAll(",", ""));
                        noil = Double.parseDouble(noilInput.getText().toString().replaceAll(",", ""));
                        battWeight = Double.parseDouble(battWeightInput.getText().toString().replaceAll(",", ""));
                        tension = Double.parseDouble(tensionInput.getText().toString().replaceAll(",", ""));
                        efficiency = Double.parseDouble(efficiencyInput.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // Feed per minute left after noil removal
                double feedAmountModified = nippingRate * feedAmount * ((100 - noil)/100.0);

                // Tension is treated as a percentage over 100; for example, tension 2 gives 1.02 ×
                // 1,000,000 = 1,020,000. A tension of -100 makes this zero and the results become
                // infinity or NaN.
                double tensionDraftModified = ((tension + 100)/100.0) * 1000000.0;

                // Worked example: nipping rate 300, feed 5, noil 15, batt weight 70, tension 2 and
                // efficiency 90 give a reduced feed of 1275. Then 480 × 1275 × 70 / 1,020,000 =
                // 42.0, and × 0.9 = 37.80.
                double kgAnswer = (8 * 60 * feedAmountModified * battWeight)/tensionDraftModified * (efficiency/100.0);

                NumberFormat formatter = NumberFormat.getNumberInstance();
                formatter.setMinimumFractionDigits(2);
                formatter.setMaximumFractionDigits(2);
                kgPerHrAnswer.setText(formatter.format(kgAnswer));

                // This is the same product in a different order, so kgAnswer keeps the hourly
                // value (37.80 in the example). Shift and day multiply it by 8 and 24, giving
                // 302.40 and 907.20.
                kgAnswer = (feedAmountModified * 8 * battWeight * 60)/tensionDraftModified * (efficiency/100.0);

                formatter = NumberFormat.getNumberInstance();
                formatter.setMinimumFractionDigits(2);
                formatter.setMaximumFractionDigits(2);
                kgPerShiftAnswer.setText(formatter.format(kgAnswer * 8));

                formatter = NumberFormat.getNumberInstance();
                formatter.setMinimumFractionDigits(2);
                formatter.setMaximumFractionDigits(2);
                kgPerDayAnswer.setText(formatter.format(kgAnswer * 24));
            }
        });

        // This listener is set after the calculate listener, but both are in place before onCreate
        // returns, so the order makes no difference to the user.
        formulaButton = (Button) findViewById(R.id.ComberProductionkgperhr);
        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                // As with any Dialog, the no-title request must come before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                TextView titleText = (TextView) dialog.findViewById(R.id.title);
                titleText.setText(R.string.ComberProductionCalculation);
                ImageView formulaImageView = (ImageView) dialog.findViewById(R.id.test_image);
                formulaImageView.setImageResource(R.drawable.comberproduction);
                TextView descriptiveText = (TextView) dialog.findViewById(R.id.text);
                descriptiveText.setText(R.string.Formula_ComberProductionCalculation);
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

    }
}
