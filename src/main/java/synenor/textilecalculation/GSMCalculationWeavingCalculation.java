/*
 * Computes woven fabric weight in grams per square metre when the button is pressed. The click
 * handler first rejects any empty field, then parses all four inputs with commas removed, and
 * shows one answer rounded to two decimals. A failure in either step shows the same toast and
 * leaves the previous answer untouched.
 */
package synenor.textilecalculation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;

/**
 * Woven fabric GSM from ends and picks per inch and the warp and weft counts (Ne), crimp left out.
 */
public class GSMCalculationWeavingCalculation extends AppCompatActivity {
    /**
     * Ends per inch, picks per inch, and warp and weft counts, all read only on click.
     */
    EditText epiInput, ppiInput, warpCountInput, weftCountInput;
    TextView gsmAnswer;
    Button calculateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsmcalculation_weaving_calculation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        epiInput = (EditText) findViewById(R.id.inputEPIGSM);
        epiInput.addTextChangedListener(new ThousandsSeparatorWatcher(epiInput));
        ppiInput = (EditText) findViewById(R.id.inputPPIGSM);
        ppiInput.addTextChangedListener(new ThousandsSeparatorWatcher(ppiInput));
        warpCountInput = (EditText) findViewById(R.id.inputWarpCountGSM);
        warpCountInput.addTextChangedListener(new ThousandsSeparatorWatcher(warpCountInput));
        weftCountInput = (EditText) findViewById(R.id.inputWeftCountGSM);
        weftCountInput.addTextChangedListener(new ThousandsSeparatorWatcher(weftCountInput));

        gsmAnswer = (TextView) findViewById(R.id.answerGSM);
        calculateButton = (Button) findViewById(R.id.calculateGSM);

        // Nothing is computed as the user types; the answer changes only on this click.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field would otherwise make parsing throw. Checking all four first gives
                // one toast and stops before any division.
                if (epiInput.getText().toString().isEmpty() || ppiInput.getText().toString().isEmpty()
                        || warpCountInput.getText().toString().isEmpty() || weftCountInput.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                    return;
                }
                double epi, ppi, warpCount, weftCount;
                // All four values parse in one block, so a single bad value, such as a lone minus
                // sign, aborts the whole calculation.
                try {
                    epi = Double.parseDouble(epiInput.getText().toString().replaceAll(",", ""));
                    ppi = Double.parseDouble(ppiInput.getText().toString().replaceAll(",", ""));
                    warpCount = Double.parseDouble(warpCountInput.getText().toString().replaceAll(",", ""));
                    weftCount = Double.parseDouble(weftCountInput.getText().toString().replaceAll(",", ""));
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                    return;
                }
                // 23.25 = 39.37 threads per metre for each thread per inch × 0.5905 g per metre of
                // 1 Ne yarn. For example, EPI 120, PPI 80, warp 40 and weft 30 give 131.75.
                double gsm = (epi / warpCount + ppi / weftCount) * 23.25;
                // The gsm value above gives each thread set threads per inch divided by its count,
                // so a higher count lowers that set's share. The result is written only after
                // every input has parsed, rounded to exactly two decimals in the default locale.
                NumberFormat formatter = NumberFormat.getNumberInstance();
                formatter.setMinimumFractionDigits(2);
                formatter.setMaximumFractionDigits(2);
                gsmAnswer.setText(formatter.format(gsm));
            }
        });
    }
}
