/*
 * Computes a twist value from a count and a twist multiplier. The calculate listener checks both
 * fields, removes commas, parses them as doubles, multiplies the multiplier by the square root of
 * the count and shows the product with exactly two decimals. A second button fills the shared
 * layout_formula dialog with the TPI title, image and text. Both inputs also carry a
 * ThousandsSeparatorWatcher.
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

public class TPICalculation extends AppCompatActivity {

    EditText inputCount, inputTm;
    Button calculateButton, formulaButton;
    TextView answerText;

    /**
     * Held so the dialog built inside the anonymous formula listener can get the activity as its
     * context.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tpicalculation);
        // Shows the Up arrow and the home icon on the support library's action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);



        inputCount = (EditText)findViewById(R.id.inputCountTPICalculation);
        inputCount.addTextChangedListener(new ThousandsSeparatorWatcher(inputCount));

        inputTm = (EditText)findViewById(R.id.inputTMTPICalculation);
        inputTm.addTextChangedListener(new ThousandsSeparatorWatcher(inputTm));


        answerText = (TextView) findViewById(R.id.answerTPICalculation);


        formulaButton = (Button)findViewById(R.id.formulaTPICalculation);

        formulaButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                final Dialog dialog = new Dialog(context);
                // Must come before setContentView, because a window feature cannot be requested
                // once content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);

                // These ids are looked up inside layout_formula. The TPM and temperature screens
                // reuse that layout and fill the title, picture and text with their own resources.
                TextView tvTitle = (TextView) dialog.findViewById(R.id.title);
                tvTitle.setText(R.string.TPI);

                ImageView image = (ImageView) dialog.findViewById(R.id.test_image);
                image.setImageResource(R.drawable.tpi);

                TextView tvText = (TextView) dialog.findViewById(R.id.text);
                tvText.setText(R.string.Formula_TPI);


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




        calculateButton = (Button)findViewById(R.id.calculateTPICalculation);



        calculateButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                double count= 0.0, tm=0.0;

                // When a field is empty a toast is shown and the shown result is kept.
                if(inputCount.getText().toString().isEmpty() || inputTm.getText().toString().isEmpty()){


                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage3),Toast.LENGTH_LONG).show();
                    return;
                }
                else {

                    // A value that is not a number, such as a lone "." or "-", gets the same toast.
                    try {
                        // Commas are removed first, so grouped input such as 1,234.5 parses as
                        // 1234.5. Double.parseDouble also trims surrounding whitespace, so a field
                        // holding only spaces ends up in the catch.
                        count = Double.parseDouble(inputCount.getText().toString().replaceAll(",", ""));
                        tm = Double.parseDouble(inputTm.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage3),Toast.LENGTH_LONG).show();
                        return;
                    }
                }


                // Example: count 30 and tm 4 give 4 × √30 ≈ 4 × 5.4772 = 21.9089, shown as 21.91.
                // A negative count makes Math.sqrt return NaN, which is formatted and shown rather
                // than rejected.
                double TPI = (tm * Math.sqrt(count));

                // getNumberInstance uses the device's default locale, so the decimal mark and
                // grouping of the answer follow that locale, while the parse above expects a dot.
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMinimumFractionDigits(2);
                nf.setMaximumFractionDigits(2);
                answerText.setText( nf.format(TPI)+"");



            }

        });

    }
}
