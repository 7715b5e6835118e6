/*
 * Converts one twist value between five units chosen on two spinners, and shows the result with
 * three decimals. The first three units convert among each other by fixed multipliers, and TPI and
 * TPM convert through 0.0254. Any pair that crosses between those two groups shows toastmessage5
 * and displays zero. The calculate handler parses the input, then runs five separate blocks keyed
 * on the from position. Only the matching block picks a factor by the to position and writes
 * answerText.
 */
package synenor.textilecalculation;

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

public class ConvertTwistFactor extends AppCompatActivity {
    EditText twistFactorInput;
    Spinner fromSpinner, toSpinner;
    TextView answerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert_twist_factor);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Button calculateButton = (Button) findViewById(R.id.calculateTwistFactor);

        twistFactorInput = (EditText) findViewById(R.id.inputTwistFactor);
        twistFactorInput.addTextChangedListener(new ThousandsSeparatorWatcher(twistFactorInput));

        answerText = (TextView) findViewById(R.id.answerConvertTwistFactor);

        fromSpinner = (Spinner) findViewById(R.id.spinnerFromConvertTwistFactor);
        List<String> unitList = new ArrayList<>();
        // Positions 0 to 4 in this order are what the handler's branches test. The second spinner
        // repeats the same order, so one index means the same unit on both sides.
        unitList.add("\u03B1e");
        unitList.add("\u03B1m");
        unitList.add("\u03B1tex");
        unitList.add("TPI");
        unitList.add("TPM");
        ArrayAdapter dataAdapterUnit = new ArrayAdapter<>(this, R.layout.custom_simple_spinner, unitList);
        dataAdapterUnit.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        fromSpinner.setAdapter(dataAdapterUnit);

        toSpinner = (Spinner) findViewById(R.id.spinnerToConvertTwistFactor);
        List<String> unitList1 = new ArrayList<>();
        unitList1.add("\u03B1e");
        unitList1.add("\u03B1m");
        unitList1.add("\u03B1tex");
        unitList1.add("TPI");
        unitList1.add("TPM");
        ArrayAdapter dataAdapterUnit1 = new ArrayAdapter<>(this, R.layout.custom_simple_spinner, unitList1);
        dataAdapterUnit1.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        toSpinner.setAdapter(dataAdapterUnit1);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double twistFactor, answer;
                // Both positions are read per tap; the pair selects exactly one branch below.
                int fromPosition = fromSpinner.getSelectedItemPosition();
                int toPosition = toSpinner.getSelectedItemPosition();

                // If the field is empty, the toast is shown and the answer shown before is kept.
                if(twistFactorInput.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage4), Toast.LENGTH_LONG).show();
                    twistFactor = 0;
                    return;
                }
                else{
                    try {
                        // Commas are stripped first, so 1,250 parses as 1250; other non-numeric
                        // text throws and is caught below.
                        twistFactor = Double.parseDouble(twistFactorInput.getText().toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        // A parse failure shows the same toast as an empty field and leaves the
                        // earlier answer in place.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage4), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // from \u03B1e
                if(fromPosition == 0){
                    // Reset inside this block. fromPosition holds a single value, so at most one
                    // of the five blocks writes answerText per tap.
                    answer = 0;
                    if(toPosition == 0){
                        answer = twistFactor * 1.0;
                    }
                    if(toPosition == 1){
                        // Example: 4 in the first unit gives 4 × 30.3 = 121.2, shown as 121.200.
                        answer = twistFactor * 30.3;
                    }
                    if(toPosition == 2){
                        // Example: 4 gives 4 × 957.5 = 3830. Since 30.3 × 31.6 = 957.48, going
                        // through the middle unit instead gives 3829.92.
                        answer = twistFactor * 957.5;
                    }
                    if(toPosition == 3){
                        // Pairs that cross groups show a toast and still display 0.000,
                        // overwriting any earlier answer.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage5), Toast.LENGTH_LONG).show();
                        answer = 0;
                    }
                    if(toPosition == 4){
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage5), Toast.LENGTH_LONG).show();
                        answer = 0;
                    }
                    // Default-locale format fixed at three decimals, so 3830 shows as 3,830.000 in
                    // an English locale.
                    NumberFormat formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumFractionDigits(3);
                    formatter.setMaximumFractionDigits(3);
                    answerText.setText("" + formatter.format(answer));
                }

                // from \u03B1m
                answer = 0;
                if(fromPosition == 1){
                    if(toPosition == 0){
                        // Divides by the same 30.3 used in the forward direction, so 121.2 returns
                        // to 4.
                        answer = twistFactor / 30.3;
                    }
                    if(toPosition == 1){
                        answer = twistFactor * 1.0;
                    }
                    if(toPosition == 2){
                        // Example: 10 × 31.6 = 316.
                        answer = twistFactor * 31.6;
                    }
                    if(toPosition == 3){
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage5), Toast.LENGTH_LONG).show();
                        answer = 0;
                    }
                    if(toPosition == 4){
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage5), Toast.LENGTH_LONG).show();
                        answer = 0;
                    }
                    NumberFormat formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumFractionDigits(3);
                    formatter.setMaximumFractionDigits(3);
                    answerText.setText("" + formatter.format(answer));
                }

                // from \u03B1tex
                answer = 0;
                if(fromPosition == 2){
                    if(toPosition == 0){
                        // Inverse of the 957.5 multiplier above: 3830 / 957.5 = 4.
                        answer = twistFactor / 957.5;
                    }
                    if(toPosition == 1){
                        // Inverse of the 31.6 multiplier: 316 / 31.6 = 10.
                        answer = twistFactor / 31.6;
                    }
                    if(toPosition == 2){
                        answer = twistFactor * 1.0;
                    }
                    if(toPosition == 3){
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage5), Toast.LENGTH_LONG).show();
                        answer = 0;
                    }
                    if(toPosition == 4){
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage5), Toast.LENGTH_LONG).show();
                        answer = 0;
                    }
                    NumberFormat formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumFractionDigits(3);
                    formatter.setMaximumFractionDigits(3);
                    answerText.setText("" + formatter.format(answer));
                }

                // from TPI
                answer = 0;
                if(fromPosition == 3){
                    if(toPosition == 0){
                        // TPI and TPM cannot be turned into the first three units here, so all
                        // three targets show the toast and zero.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage5), Toast.LENGTH_LONG).show();
                        answer = 0;
                    }
                    if(toPosition == 1){
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage5), Toast.LENGTH_LONG).show();
                        answer = 0;
                    }
                    if(toPosition == 2){
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage5), Toast.LENGTH_LONG).show();
                        answer = 0;
                    }
                    if(toPosition == 3){
                        answer = twistFactor * 1.0;
                    }
                    if(toPosition == 4){
                        // 0.0254 is metres per inch, so twists per inch divided by it gives twists
                        // per metre. Example: 10 TPI gives 393.701 TPM.
                        answer = twistFactor / 0.0254;
                    }
                    NumberFormat formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumFractionDigits(3);
                    formatter.setMaximumFractionDigits(3);
                    answerText.setText("" + formatter.format(answer));
                }

                // from TPM
                answer = 0;
                if(fromPosition == 4){
                    if(toPosition == 0){
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage5), Toast.LENGTH_LONG).show();
                        answer = 0;
                    }
                    if(toPosition == 1){
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage5), Toast.LENGTH_LONG).show();
                        answer = 0;
                    }
                    if(toPosition == 2){
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage5), Toast.LENGTH_LONG).show();
                        answer = 0;
                    }
                    // Tested before position 3 in this block; order does not matter because the
                    // conditions are exclusive.
                    if(toPosition == 4){
                        answer = twistFactor * 1.0;
                    }
                    if(toPosition == 3){
                        // Reverse of the TPI→TPM step: 393.701 × 0.0254 ≈ 10.000.
                        answer = twistFactor * 0.0254;
                    }
                    NumberFormat formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumFractionDigits(3);
                    formatter.setMaximumFractionDigits(3);
                    answerText.setText("" + formatter.format(answer));
                }
            }
        });
    }
}
