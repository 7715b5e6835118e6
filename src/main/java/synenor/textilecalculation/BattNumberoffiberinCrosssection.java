/*
 * Computes a fiber count from a batt weight and a mic value when the calculate button is tapped,
 * and shows the formula in a dialog on request. Both inputs are read only at calculation time,
 * stripped of commas and parsed. Empty or unparsable input produces a toast and leaves the
 * previous answer in place.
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

public class BattNumberoffiberinCrosssection extends AppCompatActivity {

    /**
     * Used as the dialog's context inside the anonymous listener, where this would refer to the
     * listener.
     */
    final Context context = this;
    EditText battWeightInput;
    EditText micInput;

    Button formulaButton;

    TextView fiberNumberAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batt_numberoffiberin_crosssection);

        //for enabling toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Button calculateButton = (Button) findViewById(R.id.calculateNumberofFiber);
        battWeightInput = (EditText) findViewById(R.id.inputBattNumberofFiber);

        // Each field gets its own watcher, built with that field; commas in the text are removed
        // again before parsing in the click handler.
        battWeightInput.addTextChangedListener(new ThousandsSeparatorWatcher(battWeightInput));

        micInput = (EditText) findViewById(R.id.inputMicNumberoffiber);

        micInput.addTextChangedListener(new ThousandsSeparatorWatcher(micInput));

        //answer
        fiberNumberAnswer = (TextView) findViewById(R.id.answerNumberofFiber);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double batt = 0.0;
                double mic = 0.0;

                // An empty field shows a toast and nothing is calculated. Only the else branch
                // replaces the 0.0 defaults with the parsed values.
                if (battWeightInput.getText().toString().isEmpty() || micInput.getText().toString().isEmpty()) {

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();

                    return;
                } else {

                    try {
                        // Text that is not empty but still not a number, such as a lone decimal
                        // point, ends in the catch with the same toast as the empty case, so no
                        // calculation runs.
                        batt = Double.parseDouble(battWeightInput.getText().toString().replaceAll(",", ""));
                        mic = Double.parseDouble(micInput.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // Multiplies by 25400 and divides by mic: batt 1 with mic 4 gives 25400 / 4 =
                // 6350, shown as 6,350.00 in an English locale; a mic of 0 makes the double
                // division give infinity rather than throw.
                double fiberNumber =  (batt* 25400.00)/mic;//formulated calculation

                NumberFormat formatter = NumberFormat.getNumberInstance();
                formatter.setMinimumFractionDigits(2);
                formatter.setMaximumFractionDigits(2);

                // Exactly two decimals in the device locale, followed by a trailing space and no
                // unit.
                fiberNumberAnswer.setText(formatter.format(fiberNumber) + " ");

            }
        });

        formulaButton = (Button) findViewById(R.id.formulaNumberofFiber);

        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Uses layout_formula like the other formula screens; only the title, image and
                // explanation text differ.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//to supress title bar
                dialog.setContentView(R.layout.layout_formula);//layout

                //setting title
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.NumberofFiber);

                //setting image
                ImageView image = (ImageView) dialog.findViewById(R.id.test_image);
                image.setImageResource(R.drawable.numberoffiberbatt);

                //setting text
                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.Formula_NumberofFiber);//in string xml file

                //setting button ok
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                // Dismissing is the only action here; the next tap builds a new dialog.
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
