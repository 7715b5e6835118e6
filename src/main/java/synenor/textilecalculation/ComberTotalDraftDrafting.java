/*
 * Computes a single figure from five numeric fields and a count-unit spinner, and shows it with
 * exactly two decimals. onCreate finds the views, attaches a ThousandsSeparatorWatcher to each
 * input and fills the spinner. It then installs two click handlers. The calculate handler reads
 * and validates all five fields on every tap, then picks one of two formulas by spinner position.
 * The formula handler opens a dialog with a title, two images and an explanation. Nothing is kept
 * between taps except what the views themselves hold.
 */
package synenor.textilecalculation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ComberTotalDraftDrafting extends AppCompatActivity {
    /**
     * Assigned once in onCreate and read by the click handlers on each tap, so they must be set
     * before any listener can fire.
     */
    EditText battTensionInput, feedAmountInput,noilBInput, battWeightInput, sliverHankInput;
    TextView answerText;
    Spinner unitSpinner;
    Button calculateButton, formulaButton;
    /**
     * Held so the anonymous listeners can build the Dialog with the activity as its context, which
     * a Dialog window needs.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comber_total_draft_drafting);

        // The action bar is fetched twice, with a different setter each time.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        battTensionInput = (EditText) findViewById(R.id.inputBattTensionComberTotalDraft);
        battTensionInput.addTextChangedListener(new ThousandsSeparatorWatcher(battTensionInput));

        battWeightInput = (EditText) findViewById(R.id.inputBattweightComberTotalDraft);
        battWeightInput.addTextChangedListener(new ThousandsSeparatorWatcher(battWeightInput));

        noilBInput = (EditText) findViewById(R.id.inputNoilBComberTotalDraft);
        noilBInput.addTextChangedListener(new ThousandsSeparatorWatcher(noilBInput));

        feedAmountInput = (EditText) findViewById(R.id.inputFeedAmountComberTotalDraft);
        feedAmountInput.addTextChangedListener(new ThousandsSeparatorWatcher(feedAmountInput));

        sliverHankInput = (EditText) findViewById(R.id.inputSliverHankComberTotalDrfat);
        sliverHankInput.addTextChangedListener(new ThousandsSeparatorWatcher(sliverHankInput));

        answerText = (TextView) findViewById(R.id.answerComberTotalDraft);

        calculateButton = (Button) findViewById(R.id.calculateComberTotalDraft);

        // List order fixes the positions the calculate handler tests: 0 is Ne and 1 is kTex, so
        // reordering the list swaps which formula runs.
        unitSpinner = (Spinner) findViewById(R.id.spinnerSelectCountUnit);
        List<String> unitList = new ArrayList<>();
        unitList.add("Ne");
        unitList.add("kTex");
        ArrayAdapter dataAdapterUnit = new ArrayAdapter<>(this, R.layout.custom_simple_spinner, unitList);
        dataAdapterUnit.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        unitSpinner.setAdapter(dataAdapterUnit);

        calculateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                double battTension, feedAmount, noilB, battWeight, sliverHank, answer;
                // Read at tap time, so the formula follows whatever unit is selected when the
                // button is pressed.
                int countUnit = unitSpinner.getSelectedItemPosition();

                // If any field is empty, a toast is shown and the formula below does not run.
                if(battTensionInput.getText().toString().isEmpty() || feedAmountInput.getText().toString().isEmpty() || noilBInput.getText().toString().isEmpty() || battWeightInput.getText().toString().isEmpty() || sliverHankInput.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                    battTension = 0;
                    feedAmount = 0;
                    noilB = 0;
                    battWeight = 0;
                    sliverHank = 0;
                    return;
                }
                else{
                    try{
                        // Commas are removed before parsing, so grouped text such as 1,250.5
                        // parses as 1250.5. All five parses share one try, so one bad field aborts
                        // the whole calculation.
                        battTension = Double.parseDouble(battTensionInput.getText().toString().replaceAll(",",""));
                        feedAmount = Double.parseDouble(feedAmountInput.getText().toString().replaceAll(",",""));
                        noilB = Double.parseDouble(noilBInput.getText().toString().replaceAll(",",""));
                        battWeight = Double.parseDouble(battWeightInput.getText().toString().replaceAll(",",""));
                        sliverHank = Double.parseDouble(sliverHankInput.getText().toString().replaceAll(",",""));
                    }
                    catch(NumberFormatException e){
                        // Same message as the empty-field case; the previous answer text stays on
                        // screen.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                if(countUnit == 0){
                    // Each (100 - x) / 100 term turns a percentage into the fraction kept; an
                    // input of 100 makes the answer 0. Example: feed 5, batt weight 70, tension 2,
                    // noil 15, hank 0.12 gives 0.417 × 5 × 70 = 145.95, then × 0.98 = 143.031, ×
                    // 0.85 = 121.57635, × 0.12 = 14.589162.
                    answer = (0.417 * feedAmount * battWeight * ((100 - battTension) / 100) * ((100 - noilB) / 100) * sliverHank);
                    // Uses the default-locale number format fixed at two decimals, so 14.589162
                    // shows as 14.59 with the device's own separators.
                    NumberFormat formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumFractionDigits(2);
                    formatter.setMaximumFractionDigits(2);
                    answerText.setText(formatter.format(answer) + " ");
                }
                if(countUnit == 1){
                    // Evaluated left to right, so 0.245 / sliverHank is taken first; a hank of 0
                    // yields Infinity. Example: hank 5 with the same other inputs gives 0.049 × 5
                    // × 70 = 17.15, × 0.98 = 16.807, × 0.85 = 14.28595, shown as 14.29.
                    answer = (0.245) / sliverHank * feedAmount * battWeight * ((100 - battTension) / 100) * ((100 - noilB) / 100);
                    NumberFormat formatter = NumberFormat.getNumberInstance();
                    formatter.setMinimumFractionDigits(2);
                    formatter.setMaximumFractionDigits(2);
                    answerText.setText(formatter.format(answer) + " ");
                }
            }
        });


        formulaButton = (Button) findViewById(R.id.formulaComberTotalDraft);
        formulaButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap; it is final so the OK listener below can
                // capture it and dismiss it.
                final Dialog dialog = new Dialog(context);
                // Must come before setContentView, because Android rejects window features
                // requested after content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);

                //set title
                TextView titletext = (TextView) dialog.findViewById(R.id.title);
                titletext.setText(R.string.ComberTotalDraftCalculation);

                //set image
                ImageView image = (ImageView) dialog.findViewById(R.id.test_image);
                image.setImageResource(R.drawable.combertotaldraftne);

                ImageView image1 = (ImageView) dialog.findViewById(R.id.test_image1);
                image1.setImageResource(R.drawable.combertotaldraftktex);

                //set text
                TextView explanationText = (TextView) dialog.findViewById(R.id.text);
                explanationText.setText(R.string.Formula_ComberTotalDraftCalculation);

                //set OK button
                Button OkButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                OkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        });

    }
}
