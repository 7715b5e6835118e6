/*
 * Computes warp, weft and cloth cover factors for a woven fabric from two yarn counts and two
 * thread densities. onCreate binds the four numeric inputs, the three result views and two unit
 * spinners, then gives the calculate button a click handler that does all the work. On each click
 * the handler reads both spinner positions, parses all four fields, and picks one of four formula
 * variants by unit pair; each variant writes the three results with four decimals. Nothing is kept
 * between clicks: every press reads the fields and spinners again.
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

public class CoverFactorWeavingCalculation extends AppCompatActivity {

    /**
     * Declared final so anonymous listeners could reach the activity as a Context; inside a
     * listener, this refers to the listener and not the activity.
     */
    final Context context = this;
    TextView warpCoverFactorView, weftCoverFactorView, clothCoverFactorView;
    EditText warpCountInput, weftCountInput, warpThreadCountInput, weftThreadCountInput;
    Button calculateButton;
    Spinner countUnitSpinner, threadCountUnitSpinner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cover_factor_weaving_calculation);
        // The two action bar calls are made once, right after the layout is set.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        warpCountInput = (EditText) findViewById(R.id.inputWarpCount);
        // Each field gets its own watcher bound to that field; the handler strips commas before
        // parsing, so text such as "1,200" parses as 1200.
        warpCountInput.addTextChangedListener(new ThousandsSeparatorWatcher(warpCountInput));
        weftCountInput = (EditText) findViewById(R.id.inputWeftCount);
        weftCountInput.addTextChangedListener(new ThousandsSeparatorWatcher(weftCountInput));
        warpThreadCountInput = (EditText) findViewById(R.id.inputWarpThreadCount);
        warpThreadCountInput.addTextChangedListener(new ThousandsSeparatorWatcher(warpThreadCountInput));
        weftThreadCountInput = (EditText) findViewById(R.id.inputWeftThreadUnit);
        weftThreadCountInput.addTextChangedListener(new ThousandsSeparatorWatcher(weftThreadCountInput));
        warpCoverFactorView = (TextView) findViewById(R.id.answerWarpCoverfactor);
        weftCoverFactorView = (TextView) findViewById(R.id.answerWeftCoverFactor);
        clothCoverFactorView = (TextView) findViewById(R.id.answerClothCoverFactor);
        calculateButton = (Button) findViewById(R.id.calculateCoverFactor);

        //spinner
        countUnitSpinner = (Spinner) findViewById(R.id.spinnerSelectCountUnit);
        List<String> countUnit = new ArrayList<String>();
        countUnit.add("Ne");
        countUnit.add("Tex");
        ArrayAdapter<String> countUnitAdapter = new ArrayAdapter<String>(this, R.layout.custom_simple_spinner, countUnit);
        countUnitAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        countUnitSpinner.setAdapter(countUnitAdapter);

        // Likewise, position 0 is threads per inch and position 1 is threads per centimetre.
        threadCountUnitSpinner = (Spinner) findViewById(R.id.spinnerSelectThreadCountUnit);
        List<String> threadUnit = new ArrayList<String>();
        threadUnit.add("Threads/Inch");
        threadUnit.add("Threads/Cm");
        ArrayAdapter<String> threadUnitAdapter = new ArrayAdapter<String>(this, R.layout.custom_simple_spinner, threadUnit);
        threadUnitAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        threadCountUnitSpinner.setAdapter(threadUnitAdapter);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions are read at click time, so changing a unit does not update the shown
                // answers until the next press.
                int countUnitPosition = countUnitSpinner.getSelectedItemPosition();
                int threadUnitPosition = threadCountUnitSpinner.getSelectedItemPosition();

                // The values start at zero; an empty field shows the toast and keeps the shown
                // answer.
                double warpCount = 0, weftCount = 0, warpThreadCount = 0, weftThreadCount = 0;

                // All four fields must hold text before any parsing starts, so one blank field
                // rejects the whole calculation.
                if (!warpCountInput.getText().toString().isEmpty() && !weftCountInput.getText().toString().isEmpty() && !warpThreadCountInput.getText().toString().isEmpty() && !weftThreadCountInput.getText().toString().isEmpty()) {
                    try {
                        // Parsing stops at the first field that fails, and the catch returns, so
                        // no view is updated and any values already parsed are discarded.
                        warpCount = Double.parseDouble(warpCountInput.getText().toString().replaceAll(",", ""));
                        weftCount = Double.parseDouble(weftCountInput.getText().toString().replaceAll(",", ""));
                        warpThreadCount = Double.parseDouble(warpThreadCountInput.getText().toString().replaceAll(",", ""));
                        weftThreadCount = Double.parseDouble(weftThreadCountInput.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG);
                        toast.show();
                        return;
                    }
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }

                // The four unit checks are separate ifs; when each spinner holds one of its two
                // items, exactly one matches. Ne with threads per inch: each factor is threads
                // divided by the square root of the count, e.g. warp 72 threads/inch at Ne 36
                // gives 72/6 = 12, and weft 60 at Ne 25 gives 60/5 = 12.
                if (countUnitPosition == 0 && threadUnitPosition == 0) {
                    double warpCoverFactor = warpThreadCount / (Math.sqrt(warpCount));
                    // getNumberInstance follows the default locale, so grouping and the decimal
                    // mark vary by device; setting both the minimum and the maximum to 4 gives
                    // every result exactly four decimals, so 12 shows as "12.0000".
                    NumberFormat numberFormat1 = NumberFormat.getNumberInstance();
                    numberFormat1.setMinimumFractionDigits(4);
                    numberFormat1.setMaximumFractionDigits(4);
                    warpCoverFactorView.setText(numberFormat1.format(warpCoverFactor) + " ");

                    double weftCoverFactor = weftThreadCount / (Math.sqrt(weftCount));
                    NumberFormat numberFormat2 = NumberFormat.getNumberInstance();
                    numberFormat2.setMinimumFractionDigits(4);
                    numberFormat2.setMaximumFractionDigits(4);
                    weftCoverFactorView.setText(numberFormat2.format(weftCoverFactor) + " ");

                    // The cloth factor is K1 + K2 − K1·K2/28; with 12 and 12 this is 24 − 144/28 =
                    // 24 − 5.1429 = 18.8571.
                    double clothCoverFactor = warpCoverFactor + weftCoverFactor - ((warpCoverFactor * weftCoverFactor) / 28);
                    NumberFormat numberFormat3 = NumberFormat.getNumberInstance();
                    numberFormat3.setMinimumFractionDigits(4);
                    numberFormat3.setMaximumFractionDigits(4);
                    clothCoverFactorView.setText(numberFormat3.format(clothCoverFactor) + " ");
                }
                // Multiplying threads per centimetre by 2.54 gives threads per inch, which then
                // goes through the same Ne formula: 20 threads/cm at Ne 36 gives 50.8/6 = 8.4667.
                if (countUnitPosition == 0 && threadUnitPosition == 1) {
                    double warpCoverFactor = (warpThreadCount * 2.54) / (Math.sqrt(warpCount));
                    NumberFormat numberFormat1 = NumberFormat.getNumberInstance();
                    numberFormat1.setMinimumFractionDigits(4);
                    numberFormat1.setMaximumFractionDigits(4);
                    warpCoverFactorView.setText(numberFormat1.format(warpCoverFactor) + " ");

                    double weftCoverFactor = (weftThreadCount * 2.54) / (Math.sqrt(weftCount));
                    NumberFormat numberFormat2 = NumberFormat.getNumberInstance();
                    numberFormat2.setMinimumFractionDigits(4);
                    numberFormat2.setMaximumFractionDigits(4);
                    weftCoverFactorView.setText(numberFormat2.format(weftCoverFactor) + " ");

                    double clothCoverFactor = warpCoverFactor + weftCoverFactor - ((warpCoverFactor * weftCoverFactor) / 28);
                    NumberFormat numberFormat3 = NumberFormat.getNumberInstance();
                    numberFormat3.setMinimumFractionDigits(4);
                    numberFormat3.setMaximumFractionDigits(4);
                    clothCoverFactorView.setText(numberFormat3.format(clothCoverFactor) + " ");
                }

                // For Tex counts, 590.5 divided by the count takes the place of the Ne value under
                // the square root: Tex 59.05 gives 590.5/59.05 = 10, so 60 threads/inch gives
                // 60/3.1623 = 18.9737.
                if (countUnitPosition == 1 && threadUnitPosition == 0) {
                    double warpCoverFactor = warpThreadCount / (Math.sqrt(590.5 / warpCount));
                    NumberFormat numberFormat1 = NumberFormat.getNumberInstance();
                    numberFormat1.setMinimumFractionDigits(4);
                    numberFormat1.setMaximumFractionDigits(4);
                    warpCoverFactorView.setText(numberFormat1.format(warpCoverFactor) + " ");

                    double weftCoverFactor = weftThreadCount / (Math.sqrt(590.5 / weftCount));
                    NumberFormat numberFormat2 = NumberFormat.getNumberInstance();
                    numberFormat2.setMinimumFractionDigits(4);
                    numberFormat2.setMaximumFractionDigits(4);
                    weftCoverFactorView.setText(numberFormat2.format(weftCoverFactor) + " ");

                    // The cloth formula is the same in all four branches; only the warp and weft
                    // factors change with the units.
                    double clothCoverFactor = warpCoverFactor + weftCoverFactor - ((warpCoverFactor * weftCoverFactor) / 28);
                    NumberFormat numberFormat3 = NumberFormat.getNumberInstance();
                    numberFormat3.setMinimumFractionDigits(4);
                    numberFormat3.setMaximumFractionDigits(4);
                    clothCoverFactorView.setText(numberFormat3.format(clothCoverFactor) + " ");
                }

                // Tex with threads per centimetre applies both conversions: 10 threads/cm at Tex
                // 59.05 gives 25.4/3.1623 = 8.0322.
                if (countUnitPosition == 1 && threadUnitPosition == 1) {
                    double warpCoverFactor = (warpThreadCount * 2.54) / (Math.sqrt(590.5 / warpCount));
                    NumberFormat numberFormat1 = NumberFormat.getNumberInstance();
                    numberFormat1.setMinimumFractionDigits(4);
                    numberFormat1.setMaximumFractionDigits(4);
                    warpCoverFactorView.setText(numberFormat1.format(warpCoverFactor) + " ");

                    double weftCoverFactor = (weftThreadCount * 2.54) / (Math.sqrt(590.5 / weftCount));
                    NumberFormat numberFormat2 = NumberFormat.getNumberInstance();
                    numberFormat2.setMinimumFractionDigits(4);
                    numberFormat2.setMaximumFractionDigits(4);
                    weftCoverFactorView.setText(numberFormat2.format(weftCoverFactor) + " ");

                    double clothCoverFactor = warpCoverFactor + weftCoverFactor - ((warpCoverFactor * weftCoverFactor) / 28);
                    NumberFormat numberFormat3 = NumberFormat.getNumberInstance();
                    numberFormat3.setMinimumFractionDigits(4);
                    numberFormat3.setMaximumFractionDigits(4);
                    clothCoverFactorView.setText(numberFormat3.format(clothCoverFactor) + " ");
                }
            }
        });
    }
}
