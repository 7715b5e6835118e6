/*
 * Computes a corrected draft from an actual count, a target count and the current draft, and shows
 * it as "Target Draft = " with two decimals. The ratio's direction follows the selected count
 * unit. Everything happens in the calculate click handler, which reads and validates the three
 * fields on each tap.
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

public class CountCorrection extends AppCompatActivity {
    Spinner unitSpinner;
    EditText actualCountInput, targetCountInput, actualDraftInput;
    TextView answerText;
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_correction);

        Button calculateButton = (Button) findViewById(R.id.calculateCountCorrection);

        actualCountInput = (EditText) findViewById(R.id.inputActualCount);
        targetCountInput = (EditText) findViewById(R.id.inputTargetCount);
        actualDraftInput = (EditText) findViewById(R.id.inputActualDraft);
        answerText = (TextView) findViewById(R.id.answerCountCorrection);

        // Position 0 is Ne and 1 is kTex; the handler branches on these indices.
        unitSpinner = (Spinner) findViewById(R.id.spinnerCountUnit);
        List<String> unitList = new ArrayList<>();
        unitList.add("Ne");
        unitList.add("kTex");
        ArrayAdapter dataAdapterUnit = new ArrayAdapter<>(this, R.layout.custom_simple_spinner, unitList);
        dataAdapterUnit.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        unitSpinner.setAdapter(dataAdapterUnit);

        calculateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                double actualCount, targetCount, actualDraft;
                // Read at tap time, so the formula matches the unit shown when the button is
                // pressed.
                int countUnit = unitSpinner.getSelectedItemPosition();

                // If any field is empty, a toast is shown and the formula does not run.
                if(actualCountInput.getText().toString().isEmpty() || targetCountInput.getText().toString().isEmpty() || actualDraftInput.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage4), Toast.LENGTH_LONG).show();
                    actualCount = 0;
                    targetCount = 0;
                    actualDraft = 0;
                    return;
                }
                else{
                    try{
                        // No ThousandsSeparatorWatcher is attached to these fields, but typed
                        // commas are still removed before parsing. One bad field aborts all three
                        // parses.
                        actualCount = Double.parseDouble(actualCountInput.getText().toString().replaceAll(",",""));
                        targetCount = Double.parseDouble(targetCountInput.getText().toString().replaceAll(",",""));
                        actualDraft = Double.parseDouble(actualDraftInput.getText().toString().replaceAll(",",""));
                    }
                    catch(NumberFormatException e){
                        // Same toast as the empty case; the previous answer stays on screen.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage4), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                if(countUnit == 0){
                    NumberFormat formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumFractionDigits(2);
                    formatter.setMaximumFractionDigits(2);
                    // Ne is an indirect count, so draft scales by target over actual. Example:
                    // target 30, actual 28, draft 8 gives 30 / 28 × 8 = 8.5714, shown as 8.57. An
                    // actual count of 0 yields Infinity.
                    answerText.setText("Target Draft = " + formatter.format(targetCount / actualCount * actualDraft));
                }
                if(countUnit == 1){
                    NumberFormat formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumFractionDigits(2);
                    formatter.setMaximumFractionDigits(2);
                    // kTex is a direct count, so the ratio flips to actual over target. Example:
                    // actual 4.2, target 4.0, draft 8 gives 8.4, shown as 8.40. A target of 0
                    // yields Infinity, and 0 / 0 yields NaN.
                    answerText.setText("Target Draft = " + formatter.format(actualCount / targetCount * actualDraft));
                }
            }
        });

    }
}
