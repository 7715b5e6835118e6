/*
 * Computes a batt weight in grams from a fiber count and a mic value when the calculate button is
 * tapped, and opens a formula dialog on request. Its formula is the inverse of the one in
 * BattNumberoffiberinCrosssection, so that screen's result, entered here with the same mic, gives
 * back the original weight. Empty or unparsable input shows a toast and leaves the last answer
 * unchanged.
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

public class BattweightCalculation extends AppCompatActivity {

    /**
     * Used as the dialog's context inside the anonymous listener, where this would refer to the
     * listener.
     */
    final Context context = this;
    EditText fiberCountInput;
    EditText micInput;

    Button formulaButton;

    TextView battweightAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battweight_calculation);

        //for enabling toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Button calculateButton = (Button) findViewById(R.id.calculateBattweight);

        fiberCountInput = (EditText) findViewById(R.id.inputNumberofFiberBattweightCalculation);

        // Commas in these fields are removed before parsing in the click handler, so grouped
        // numbers still parse.
        fiberCountInput.addTextChangedListener(new ThousandsSeparatorWatcher(fiberCountInput));

        micInput = (EditText) findViewById(R.id.inputMicBattweightCalculation);

        micInput.addTextChangedListener(new ThousandsSeparatorWatcher(micInput));

        //answer
        battweightAnswer = (TextView) findViewById(R.id.answerBattweight);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double fibercount = 0.0;
                double mic = 0.0;

                // An empty field shows a toast and the formula does not run.
                if (fiberCountInput.getText().toString().isEmpty() || micInput.getText().toString().isEmpty()) {

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();

                    return;
                } else {

                    try {
                        // Both fields must parse; a failure on either shows the toast and returns,
                        // so a half-parsed pair never reaches the formula.
                        fibercount = Double.parseDouble(fiberCountInput.getText().toString().replaceAll(",", ""));
                        mic = Double.parseDouble(micInput.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // Example: 6350 fibers at mic 4 gives 6350 × 4 / 25400 = 1.00 Grams; a zero in
                // either input gives 0.00.
                double battweight = (fibercount * mic) / 25400.0;//formulated calculation  answer in grams

                NumberFormat formatter = NumberFormat.getNumberInstance();
                formatter.setMinimumFractionDigits(2);
                formatter.setMaximumFractionDigits(2);

                // Rounded to exactly two decimals with the device locale's symbols, then labelled
                // with the unit.
                battweightAnswer.setText(formatter.format(battweight) + " Grams");
            }
        });

        formulaButton = (Button) findViewById(R.id.formulaBattweight);

        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Built fresh on each tap from the shared formula layout, with the batt weight
                // title, image and text, and captured as final so the OK listener can dismiss it.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//to supress title bar
                dialog.setContentView(R.layout.layout_formula);//layout

                //setting title
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.BattWeight);

                //setting image
                ImageView image = (ImageView) dialog.findViewById(R.id.test_image);
                image.setImageResource(R.drawable.battweight);

                //setting text
                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.Formula_BattWeight);//in string xml file

                //setting button ok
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
