/*
 * Computes a corrected draft from an actual count, a target count and the current draft, choosing
 * the ratio's direction by count unit (Ne or Tex). The result is shown as "Target Draft = " with
 * two decimals. The calculate click handler does all the work: it checks that the three fields are
 * filled, parses them, then applies the formula for the selected unit.
 */
package synenor.textilecalculation;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class CountCorrectionRing extends AppCompatActivity {
    Spinner unitSpinner;
    EditText actualCountInput, targetCountInput, actualDraftInput;
    TextView answerText;
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_correction_ring);

        Button calculateButton = (Button) findViewById(R.id.calculateCountCorrection);

        actualCountInput = (EditText) findViewById(R.id.inputActualCount);
        targetCountInput = (EditText) findViewById(R.id.inputTargetCount);
        actualDraftInput = (EditText) findViewById(R.id.inputActualDraft);
        answerText = (TextView) findViewById(R.id.answerCountCorrection);

        // List order sets the indices the handler tests: 0 is Ne and 1 is Tex, so changing the
        // order swaps the formulas.
        unitSpinner = (Spinner) findViewById(R.id.spinnerCountUnit);
        List<String> unitList = new ArrayList<>();
        unitList.add("Ne");
        unitList.add("Tex");
        ArrayAdapter dataAdapterUnit = new ArrayAdapter<>(this, R.layout.custom_simple_spinner, unitList);
        dataAdapterUnit.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        unitSpinner.setAdapter(dataAdapterUnit);

        calculateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                double actualCount, targetCount, actualDraft;
                // Taken when the button is pressed, not when the spinner changes.
                int countUnit = unitSpinner.getSelectedItemPosition();

                // If any field is empty, a toast is shown, all values become 0 and the handler
                // returns.
                if(actualCountInput.getText().toString().isEmpty() || targetCountInput.getText().toString().isEmpty() || actualDraftInput.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage4), Toast.LENGTH_LONG).show();
                    actualCount = 0;
                    targetCount = 0;
                    actualDraft = 0;
                    return;
                }
                else{
                    try {
                        // Commas are stripped before each parse, so 1,200 reads as 1200. Any other
                        // non-numeric text throws, and the catch shows the same toast.
                        actualCount = Double.parseDouble(actualCountInput.getText().toString().replaceAll(",",""));
                        targetCount = Double.parseDouble(targetCountInput.getText().toString().replaceAll(",",""));
                        actualDraft = Double.parseDouble(actualDraftInput.getText().toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage4), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // Ne -> target count / actual count * draft

                if(countUnit == 0){
                    // Two-decimal default-locale format. Example: target 40, actual 38, draft 30
                    // gives 40 / 38 × 30 = 31.5789, shown as 31.58. An actual count of 0 gives
                    // Infinity.
                    NumberFormat formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumFractionDigits(2);
                    formatter.setMaximumFractionDigits(2);
                    answerText.setText("Target Draft = " + formatter.format(targetCount / actualCount * actualDraft));
                }
                // Tex rises with coarser yarn, so the ratio is actual over target. Example: actual
                // 15, target 14.8, draft 30 gives 15 / 14.8 × 30 = 30.4054, shown as 30.41.
                if(countUnit == 1){
                    NumberFormat formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumFractionDigits(2);
                    formatter.setMaximumFractionDigits(2);
                    answerText.setText("Target Draft = " + formatter.format(actualCount / targetCount * actualDraft));
                }
            }
        });

    }
}
