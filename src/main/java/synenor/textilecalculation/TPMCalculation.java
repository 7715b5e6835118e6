/*
 * Computes a twist value from a count and a twist multiplier, using the same steps as the TPI
 * screen. It checks for empty fields, removes commas, parses doubles and takes tm × √count, then
 * shows the result with two fixed decimals. A formula button fills the shared layout_formula
 * dialog with the TPM title and text, and both inputs carry a ThousandsSeparatorWatcher.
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

public class TPMCalculation extends AppCompatActivity {

    EditText inputCount, inputTm;
    Button calculateButton, formulaButton;
    TextView answerText;

    /**
     * Used as the Dialog's context from inside the anonymous listener, where this would refer to
     * the listener.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tpmcalculation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        inputCount = (EditText)findViewById(R.id.inputCountTPMCalculation);
        inputCount.addTextChangedListener(new ThousandsSeparatorWatcher(inputCount));

        inputTm = (EditText)findViewById(R.id.inputTMTPMCalculation);
        inputTm.addTextChangedListener(new ThousandsSeparatorWatcher(inputTm));


        answerText = (TextView) findViewById(R.id.answerTPMCalculation);


        formulaButton = (Button)findViewById(R.id.formulaTPMCalculation);

        formulaButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                final Dialog dialog = new Dialog(context);
                // Called before setContentView, since a window feature cannot be requested after
                // the dialog has content.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);

                TextView tvTitle = (TextView) dialog.findViewById(R.id.title);
                tvTitle.setText(R.string.TPM);

                ImageView image = (ImageView) dialog.findViewById(R.id.test_image);
                // Reuses the same tpi drawable as the TPI screen; only the title and text
                // resources differ here.
                image.setImageResource(R.drawable.tpi);

                TextView tvText = (TextView) dialog.findViewById(R.id.text);
                tvText.setText(R.string.Formula_TPM);


                Button dialogButton = (Button)dialog.findViewById(R.id.dialogButtonOK);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }

        });




        calculateButton = (Button)findViewById(R.id.calculateTPMPCalculation);



        calculateButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                double count= 0.0, tm=0.0;

                // After an empty-field toast, the shown result is kept.
                if(inputCount.getText().toString().isEmpty() || inputTm.getText().toString().isEmpty()){


                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage3),Toast.LENGTH_LONG).show();
                    return;
                }
                else {

                    try {
                        // Both fields are parsed before either value is used, so a bad second
                        // field still aborts with the toast and leaves answerText unchanged. A
                        // lone "." or "-" and blank-only text all throw here.
                        count = Double.parseDouble(inputCount.getText().toString().replaceAll(",", ""));
                        tm = Double.parseDouble(inputTm.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage3),Toast.LENGTH_LONG).show();
                        return;
                    }
                }


                // Example: count 20 and tm 3.5 give 3.5 × √20 ≈ 3.5 × 4.4721 = 15.6525, shown as
                // 15.65. A count of 0 gives 0.00.
                double TPM = (tm * Math.sqrt(count));

                // With two fixed fraction digits, a whole result such as 12 shows as 12.00, and
                // longer ones are rounded half-even, which is the NumberFormat default.
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMinimumFractionDigits(2);
                nf.setMaximumFractionDigits(2);
                answerText.setText( nf.format(TPM)+"");



            }

        });




    }
}
