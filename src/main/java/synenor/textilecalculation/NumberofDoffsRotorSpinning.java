/*
 * Calculates a daily doff count for rotor spinning from production and package mass, and shows the
 * formula in a popup. onCreate binds the inputs and then registers two independent listeners. One
 * builds and shows a formula dialog on demand, and the other validates, parses, computes and
 * prints the answer. The Context field lets the anonymous listeners build the dialog, because this
 * inside them refers to the listener.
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

public class NumberofDoffsRotorSpinning extends AppCompatActivity {

    Button calculateButton;
    EditText productionInput, packageMassInput;
    TextView answerText;

    final Context context=this;
    Button formulaButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numberof_doffs_rotor_spinning);
        // action bar options
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        productionInput = (EditText)findViewById(R.id.inputProductionNumberofDoffsRotorSpinning);
        productionInput.addTextChangedListener(new ThousandsSeparatorWatcher(productionInput));
        packageMassInput = (EditText)findViewById(R.id.inputPackageMassNumberofDoffsRotorSpinning);
        packageMassInput.addTextChangedListener(new ThousandsSeparatorWatcher(packageMassInput));
        answerText = (TextView)findViewById(R.id.answerNumberofDoffsRotorSpinning);

        calculateButton = (Button)findViewById(R.id.calculateNumberofDoffsRotorSpinning);
        formulaButton = (Button)findViewById(R.id.formulaNumberofDoffsRotorSpinning);

        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new dialog is built on every tap; the final local lets the OK listener below
                // dismiss this exact instance.
                final Dialog dialog = new Dialog(context);
                // Android requires window features to be requested before content is set, so this
                // call must stay ahead of setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The shared formula layout is filled per screen: the title, image and text are
                // set below from this calculator's resources.
                dialog.setContentView(R.layout.layout_formula);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.RotorSpinningNumberofDoffs);

                ImageView image = (ImageView) dialog.findViewById(R.id.test_image);
                image.setImageResource(R.drawable.numberofdoffsperday);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.Formula_RotorSpinningNumberofDoffs);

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

                double production = 0,packageMass = 0,answer;

                // Both fields must be non-empty; otherwise a toast is shown and the previous
                // answer stays.
                if(productionInput.getText().toString().isEmpty() || packageMassInput.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage3),Toast.LENGTH_LONG).show();
                    return;
                }
                else {
                    try {
                        // Commas are removed before parsing, so 1,500 becomes 1500; anything
                        // Double.parseDouble still rejects lands in the catch and shows the same
                        // toast.
                        production = Double.parseDouble(productionInput.getText().toString().replaceAll(",",""));
                        packageMass = Double.parseDouble(packageMassInput.getText().toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage3),Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // Example: production 2.5 and package mass 1500 give 2.5 * 1000 * 24 / 1500 = 40,
                // shown as 40.00 per Day. A package mass of zero is not caught and produces
                // Infinity or NaN.
                answer = (production * 1000 * 24) / packageMass;


                // getNumberInstance follows the device locale, so the output's grouping and
                // decimal symbols may differ from the comma-only stripping applied to input.
                NumberFormat numberFormat = NumberFormat.getNumberInstance();

                numberFormat.setMinimumFractionDigits(2);
                numberFormat.setMaximumFractionDigits(2);

                String result = numberFormat.format(answer);

                answerText.setText(result+" per Day");
            }
        });
    }
}
