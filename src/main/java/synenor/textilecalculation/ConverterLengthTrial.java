/*
 * Converts one length, typed in the unit picked in the spinner, into all five units at once. Two
 * listeners drive it: the text watcher reruns convert on every edit and the spinner listener
 * reruns it on each selection, so the answers follow both without a button. convert reads the
 * current text and spinner position each time and keeps no result between calls. METRES_PER_UNIT,
 * the spinner labels and the answers array share one index order: metre, centimetre, yard, inch,
 * foot.
 */
package synenor.textilecalculation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Length converter: one input in the unit chosen in the "from" spinner, shown in metres,
 * centimetres, yards, inches and feet as the user types and when the unit changes.
 */
public class ConverterLengthTrial extends AppCompatActivity {

    /** Metres in one unit, in the spinner's order: metre, centimetre, yard, inch, foot. */
    private static final double[] METRES_PER_UNIT = {1, 0.01, 0.9144, 0.0254, 0.3048};

    private Spinner unitSpinner;
    private EditText lengthInput;
    /**
     * Answer views in METRES_PER_UNIT order, so answers[i] shows the length expressed in unit i.
     */
    private TextView[] answers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_converter_length_trial);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        lengthInput = (EditText) findViewById(R.id.inputLengthConverter);
        lengthInput.addTextChangedListener(new ThousandsSeparatorWatcher(lengthInput));

        answers = new TextView[]{(TextView) findViewById(R.id.answerMetre), (TextView) findViewById(R.id.answerCentimetre),
                (TextView) findViewById(R.id.answerYard), (TextView) findViewById(R.id.answerInch), (TextView) findViewById(R.id.answerFoot)};

        unitSpinner = (Spinner) findViewById(R.id.spinnerFromLengthConverter);
        // Labels must stay in METRES_PER_UNIT order, because the selected position indexes that
        // array directly.
        List<String> categories = new ArrayList<String>();
        categories.add("Metre");
        categories.add("Centimetre");
        categories.add("Yard");
        categories.add("Inch");
        categories.add("Foot");
        ArrayAdapter<String> dataAdapterUnitSpinner = new ArrayAdapter<String>(this, R.layout.custom_simple_spinner, categories);
        dataAdapterUnitSpinner.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        unitSpinner.setAdapter(dataAdapterUnitSpinner);

        lengthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each character change, so the answers update while the user types.
                convert();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                convert();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /** Shows the input in every unit with two decimals, or "-" for an empty or zero input. */
    private void convert() {
        double lengthValue;
        try {
            // Commas are removed first so grouped text such as 1,000 parses. An empty field or a
            // lone sign throws NumberFormatException and falls back to 0.
            lengthValue = Double.parseDouble(lengthInput.getText().toString().replaceAll(",", ""));
        } catch (NumberFormatException e) {
            lengthValue = 0.0;
        }
        // Converts to metres first, then each answer divides by its own unit's factor. For
        // example, 2 feet gives 2 × 0.3048 = 0.6096 m, shown as 0.6096 / 0.0254 = 24.00 inches and
        // 0.6096 / 0.9144 = 0.67 yards.
        double metres = lengthValue * METRES_PER_UNIT[unitSpinner.getSelectedItemPosition()];
        // Formats in the default locale with exactly two decimals and grouping.
        NumberFormat formatter = NumberFormat.getNumberInstance();
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        for (int i = 0; i < answers.length; i++) {
            // A zero value, whether typed or from a failed parse, shows a dash in every field
            // instead of 0.00. Negative values still convert.
            answers[i].setText(lengthValue == 0 ? "-" : formatter.format(metres / METRES_PER_UNIT[i]));
        }
    }
}
