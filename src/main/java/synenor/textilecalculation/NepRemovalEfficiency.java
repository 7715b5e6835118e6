/*
 * Computes the percentage drop in nep count from comber lap to sliver and shows it with two
 * decimals. onCreate wires two number fields and a button, and the button's listener validates,
 * parses, computes and formats on each tap, so nothing carries over between taps.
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

public class NepRemovalEfficiency extends AppCompatActivity {

    Button calculateButton;
    EditText nepsComberLapInput,nepsSliverInput;
    TextView answerText;

    final Context context=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nep_removal_efficiency);
        // action bar options
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        nepsComberLapInput = (EditText)findViewById(R.id.inputNepsComberLap);
        nepsComberLapInput.addTextChangedListener(new ThousandsSeparatorWatcher(nepsComberLapInput));
        nepsSliverInput = (EditText)findViewById(R.id.inputNepsSliver);
        nepsSliverInput.addTextChangedListener(new ThousandsSeparatorWatcher(nepsSliverInput));
        answerText = (TextView)findViewById(R.id.answerNepRemovalEfficiency);



        calculateButton = (Button)findViewById(R.id.calculateNepRemovalEfficiency);

        // Each tap rereads both fields, so the result reflects the current text; a failed check
        // leaves the previous answer on screen.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double nepsComberLap = 0,nepsSliver = 0,answer;

                // The emptiness test runs before any trimming, so text made only of spaces passes
                // here, is then rejected by the parse below, and shows the same toast.
                if(nepsComberLapInput.getText().toString().isEmpty() || nepsSliverInput.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage3),Toast.LENGTH_LONG).show();
                    return;
                }
                else {
                    try {
                        // Commas are stripped first, so grouped input such as 1,250 parses as
                        // 1250.
                        nepsComberLap = Double.parseDouble(nepsComberLapInput.getText().toString().replaceAll(",",""));
                        nepsSliver = Double.parseDouble(nepsSliverInput.getText().toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage3),Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // Example: 200 in the lap and 50 in the sliver give (150 / 200) * 100 = 75, shown
                // as 75.00. A zero lap count is not rejected, and double division then yields
                // Infinity or NaN.
                answer = ((nepsComberLap - nepsSliver)/nepsComberLap) *100;



                NumberFormat numberFormat = NumberFormat.getNumberInstance();

                numberFormat.setMinimumFractionDigits(2);
                numberFormat.setMaximumFractionDigits(2);

                String result = numberFormat.format(answer);

                answerText.setText(result+" ");
            }
        });
    }
}
