/*
 * Calculates the main draft for rotor spinning from the sliver hank fed in and the yarn count
 * wanted. The click handler rejects empty fields, parses both inputs with commas removed, and
 * shows the quotient with two decimals. Any rejection shows one toast and leaves the old answer in
 * place.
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
 * Rotor spinning main draft calculator: draft is yarn count divided by sliver hank.
 */
public class MainDraftRotorSpinning extends AppCompatActivity {
    EditText sliverHankInput, yarnCountInput;
    TextView answer;
    Button calculateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_draft_rotor_spinning);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        sliverHankInput = (EditText) findViewById(R.id.inputSliverHankMainDraftRotorSpinning);
        sliverHankInput.addTextChangedListener(new ThousandsSeparatorWatcher(sliverHankInput));
        yarnCountInput = (EditText) findViewById(R.id.inputYarnCountMainDraftRotorSpinning);
        yarnCountInput.addTextChangedListener(new ThousandsSeparatorWatcher(yarnCountInput));

        answer = (TextView) findViewById(R.id.answerMainDraftRotorSpinning);
        calculateButton = (Button) findViewById(R.id.calculateMainDraftRotorSpinning);

        // The draft is read only when this button is pressed; no watcher recomputes it while
        // typing.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be filled; a blank one would otherwise make parseDouble throw.
                if (sliverHankInput.getText().toString().isEmpty() || yarnCountInput.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                    return;
                }
                double sliverHank, yarnCount;
                // Parsing both in one try means a single bad value, such as a lone decimal point,
                // stops the calculation before the division.
                try {
                    sliverHank = Double.parseDouble(sliverHankInput.getText().toString().replaceAll(",", ""));
                    yarnCount = Double.parseDouble(yarnCountInput.getText().toString().replaceAll(",", ""));
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                    return;
                }
                // For example, count 20 from a 0.12 hank sliver gives a draft of 20/0.12 = 166.67.
                double draft = yarnCount / sliverHank;
                // Two fixed decimals in the default locale, so a draft of 1234.5 shows as 1,234.50
                // where commas group thousands.
                NumberFormat formatter = NumberFormat.getNumberInstance();
                formatter.setMinimumFractionDigits(2);
                formatter.setMaximumFractionDigits(2);
                answer.setText(formatter.format(draft));
            }
        });
    }
}
