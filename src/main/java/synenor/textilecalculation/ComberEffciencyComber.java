/*
 * Computes a comber efficiency figure from sliver and lap span lengths and the noil extracted. The
 * three inputs reformat with commas while typing. The calculate handler strips those commas,
 * parses the three values and writes one two-decimal result followed by " Per Unit Noil". Empty
 * fields and text that parseDouble rejects both end in the same toast.
 */
package synenor.textilecalculation;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;

public class ComberEffciencyComber extends AppCompatActivity {

    EditText sliverSpanLengthInput, lapSpanLengthInput, noilExtractedInput;
    TextView efficiencyAnswer;
    Button calculateButton;
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comber_effciency_comber);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        sliverSpanLengthInput = (EditText) findViewById(R.id.inputSpanLengthComberSliver);
        sliverSpanLengthInput.addTextChangedListener(new ThousandsSeparatorWatcher(sliverSpanLengthInput));
        lapSpanLengthInput = (EditText) findViewById(R.id.inputSpanLengthComberlap);
        lapSpanLengthInput.addTextChangedListener(new ThousandsSeparatorWatcher(lapSpanLengthInput));
        noilExtractedInput = (EditText) findViewById(R.id.inputNoilExtracted);
        noilExtractedInput.addTextChangedListener(new ThousandsSeparatorWatcher(noilExtractedInput));

        efficiencyAnswer = (TextView) findViewById(R.id.answerComberEfficiency);

        calculateButton = (Button) findViewById(R.id.calculateComberEfficiency);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The zero defaults are overwritten before use or the handler returns.
                double sliverSpanLength = 0, lapSpanLength = 0, noilExtracted = 0;

                // The empty check shows a toast and stops; the formula below does not run.
                if(sliverSpanLengthInput.getText().toString().isEmpty() || lapSpanLengthInput.getText().toString().isEmpty() || noilExtractedInput.getText().toString().isEmpty())
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                    return;
                }

                else
                {
                    try
                    {
                        // Commas are removed because the watchers insert them; any other
                        // non-numeric text throws and is caught below.
                        sliverSpanLength = Double.parseDouble(sliverSpanLengthInput.getText().toString().replaceAll(",", ""));
                        lapSpanLength = Double.parseDouble(lapSpanLengthInput.getText().toString().replaceAll(",", ""));
                        noilExtracted = Double.parseDouble(noilExtractedInput.getText().toString().replaceAll(",", ""));
                    }
                    catch (NumberFormatException e)
                    {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                    // Relative span length gain per unit of noil extracted
                    double answer = (sliverSpanLength - lapSpanLength)/lapSpanLength * (100.0/noilExtracted);

                    // Example: sliver span 30, lap span 25 and noil 15 give (5 / 25) × (100 / 15)
                    // = 1.33. A zero lap span or zero noil divides by zero and the formatter
                    // prints infinity or NaN instead of throwing.
                    NumberFormat formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumFractionDigits(2);
                    formatter.setMaximumFractionDigits(2);
                    efficiencyAnswer.setText(formatter.format(answer) + " Per Unit Noil");




            }
        });
    }
}
