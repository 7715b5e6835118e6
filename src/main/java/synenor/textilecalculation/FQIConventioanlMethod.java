/*
 * Estimates a fiber quality index from span length, bundle strength, maturity coefficient and
 * fineness. From it the code derives a predicted yarn CSP and a TM figure, for carded or combed
 * yarn chosen on a spinner. onCreate binds six number fields, three result texts and the spinner,
 * then registers one calculate listener that does all the work. The listener requires and parses
 * the five shared fields, then branches on the spinner position. Carded forces the noil field to
 * 0, while combed requires and parses noil and scales the CSP by it; FQI and TM use the same
 * expressions in both branches.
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

public class FQIConventioanlMethod extends AppCompatActivity{

    EditText spanLengthInput;
    EditText bundleStrengthInput;
    EditText maturityCoefficientInput;
    EditText fiberFinenessInput;
    EditText countInput;
    EditText noilPercentageInput;
    TextView fqiText;
    TextView yarnCspText;
    TextView tmStrengthText;
    Spinner spinningTypeSpinner;

    final Context context=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fqiconventioanl_method);

        // Enable Up ("Home") navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Kept as a local because only the listener registered below needs it.
        Button calculateButton = (Button) findViewById(R.id.calculateFQI);

        spanLengthInput = (EditText) findViewById(R.id.inputSpanlength);
        spanLengthInput.addTextChangedListener(new ThousandsSeparatorWatcher(spanLengthInput));

        bundleStrengthInput = (EditText) findViewById(R.id.inputBundleStrength);
        bundleStrengthInput.addTextChangedListener(new ThousandsSeparatorWatcher(bundleStrengthInput));

        maturityCoefficientInput = (EditText) findViewById(R.id.inputMaturityCoefficient);
        maturityCoefficientInput.addTextChangedListener(new ThousandsSeparatorWatcher(maturityCoefficientInput));

        fiberFinenessInput = (EditText) findViewById(R.id.inputFiberFineness);
        fiberFinenessInput.addTextChangedListener(new ThousandsSeparatorWatcher(fiberFinenessInput));

        countInput = (EditText) findViewById(R.id.inputCount);
        countInput.addTextChangedListener(new ThousandsSeparatorWatcher(countInput));

        noilPercentageInput = (EditText) findViewById(R.id.inputNoilPercentage);
        noilPercentageInput.addTextChangedListener(new ThousandsSeparatorWatcher(noilPercentageInput));

        fqiText = (TextView) findViewById(R.id.answerFQI);
        yarnCspText = (TextView) findViewById(R.id.answeryarnCSP);
        tmStrengthText = (TextView) findViewById(R.id.answerTMStrength);

        spinningTypeSpinner = (Spinner) findViewById(R.id.spinnerSelectSpinningType);
        // The order of additions sets the positions the listener tests: 0 is Carded and 1 is
        // Combed.
        List<String> list = new ArrayList<String>();
        list.add("Carded");
        list.add("Combed");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.custom_simple_spinner, list);
        dataAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        spinningTypeSpinner.setAdapter(dataAdapter);


        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read on each click, so the branch follows the current choice. Any other position
                // runs neither branch and leaves earlier results showing.
                int selectedspinningType= spinningTypeSpinner.getSelectedItemPosition();

                double spanLength=0;
                double bundleStrength=0;
                double maturityCoefficient=0;
                double fiberFineness=0;
                double count=0;
                // noilPercentage stays 0 in the carded branch and is parsed only in the combed
                // branch.
                double noilPercentage=0;


                // Each branch assigns these before reading them; no code path reads them
                // unassigned.
                double fqi;
                double yarnCsp;

                // Noil percentage is not required here, since it only matters for combed yarn.
                if (spanLengthInput.getText().toString().isEmpty() || bundleStrengthInput.getText().toString().isEmpty()
                        || maturityCoefficientInput.getText().toString().isEmpty() || fiberFinenessInput.getText().toString().isEmpty()
                        || countInput.getText().toString().isEmpty())
                {
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage4), Toast.LENGTH_LONG).show();
                    return;

                }

                else {
                    try {
                        // Commas are removed first, so "1,250" parses as 1250. A value that still
                        // fails to parse shows the same toast as an empty field.
                        spanLength=Double.parseDouble(spanLengthInput.getText().toString().replaceAll(",",""));
                        bundleStrength=Double.parseDouble(bundleStrengthInput.getText().toString().replaceAll(",",""));
                        maturityCoefficient=Double.parseDouble(maturityCoefficientInput.getText().toString().replaceAll(",",""));
                        fiberFineness=Double.parseDouble(fiberFinenessInput.getText().toString().replaceAll(",",""));
                        count=Double.parseDouble(countInput.getText().toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage4), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // If carded yarn is selected
                if (selectedspinningType==0){

                    // Overwrites whatever the user typed in the noil field. If the user then
                    // switches to combed without editing it, the combed calculation asks for the
                    // noil (the watcher clears this 0).
                    noilPercentageInput.setText("0"); // Noil percentage is set to zero for carded yarn

                    // Example: span 25, strength 20, maturity 0.9 and fineness 4 give 25 × 20 ×
                    // 0.9 / 4 = 112.5. A fineness of 0 divides as a double and gives Infinity or
                    // NaN instead of throwing.
                    fqi=spanLength*bundleStrength*maturityCoefficient/fiberFineness;
                    // With FQI 112.5 and count 30: 320 × √113.5 ≈ 320 × 10.654 ≈ 3409.15, minus 13
                    // × 30 = 390, gives about 3019.15.
                    yarnCsp=320*Math.sqrt(fqi+1)-13*count;

                    // Minimum and maximum of 3 force exactly three decimals, so 112.5 shows as
                    // 112.500. Separators follow the device locale.
                    NumberFormat numberFormat= NumberFormat.getNumberInstance();
                    numberFormat.setMinimumFractionDigits(3);
                    numberFormat.setMaximumFractionDigits(3);

                    fqiText.setText(""+ numberFormat.format(fqi)) ;  // three decimal places

                    NumberFormat numberFormat4= NumberFormat.getNumberInstance();
                    numberFormat4.setMinimumFractionDigits(3);
                    numberFormat4.setMaximumFractionDigits(3);

                    yarnCspText.setText(""+numberFormat4.format(yarnCsp));  // three decimal places


                    NumberFormat numberFormat3= NumberFormat.getNumberInstance();
                    numberFormat3.setMinimumFractionDigits(3);
                    numberFormat3.setMaximumFractionDigits(3);


                    // Uses only span and fineness. With span 25 and fineness 4, (50 − 25 + 4) / 9
                    // = 29 / 9, shown as 3.222.
                    double tm=(50-spanLength+fiberFineness)/9;
                    tmStrengthText.setText(""+numberFormat3.format(tm));  // three decimal places
                }


                // If combed yarn is selected

                if (selectedspinningType==1){




                    // If noil is empty only the toast is shown.
                    if(noilPercentageInput.getText().toString().isEmpty()){

                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage8), Toast.LENGTH_LONG).show();
                        return;

                    } else {

                        // Noil is checked only after the five shared fields have parsed, so its
                        // toast appears only once those are valid. Text such as "1.2.3" gets the
                        // same toast as an empty field.
                        try {
                            noilPercentage=Double.parseDouble(noilPercentageInput.getText().toString().replaceAll(",",""));
                        } catch (NumberFormatException e) {
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage8), Toast.LENGTH_LONG).show();
                            return;
                        }
                    }




                    fqi=spanLength*bundleStrength*maturityCoefficient/fiberFineness;
                    // The carded CSP is multiplied by 1 + noil/100. The example's 3019.15 with 15%
                    // noil becomes about 3019.15 × 1.15 ≈ 3472.02, and a noil of 0 reproduces the
                    // carded result.
                    yarnCsp=(320*Math.sqrt(fqi+1)-13*count)*(1+(noilPercentage/100));

                    NumberFormat numberFormat= NumberFormat.getNumberInstance();
                    numberFormat.setMinimumFractionDigits(3);
                    numberFormat.setMaximumFractionDigits(3);

                    fqiText.setText(""+ numberFormat.format(fqi)) ;  // three decimal places

                    NumberFormat numberFormat4= NumberFormat.getNumberInstance();
                    numberFormat4.setMinimumFractionDigits(3);
                    numberFormat4.setMaximumFractionDigits(3);

                    yarnCspText.setText(""+numberFormat4.format(yarnCsp));  // three decimal places


                    NumberFormat numberFormat3= NumberFormat.getNumberInstance();
                    numberFormat3.setMinimumFractionDigits(3);
                    numberFormat3.setMaximumFractionDigits(3);

                    // Identical to the carded TM; noil and count play no part in it.
                    double tm=(50-spanLength+fiberFineness)/9;
                    tmStrengthText.setText(""+numberFormat3.format(tm));  // three decimal places
                }


            }
        });



	}
}
