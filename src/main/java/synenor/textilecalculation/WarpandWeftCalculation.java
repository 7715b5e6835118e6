/*
 * Reads ten weaving measurements from comma-grouped text fields, checks that all are filled and
 * numeric, and on each button press writes five results: warp length, warp width, total ends, warp
 * yarn and weft length. onCreate attaches a ThousandsSeparatorWatcher to every input, fills the
 * unit spinner and installs the click handler. The handler strips the grouping commas before
 * parsing, so the watcher's formatting and the parse must stay in step. Both unit branches use the
 * same sums; only the divisor that turns a length into yards or meters and the unit labels differ.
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

/*this activity calculates warp and weft in a weaving process*/
public class WarpandWeftCalculation extends AppCompatActivity {
    /**
     * The selected position here decides which formula branch the click handler runs.
     */
    Spinner unitSpinner ;
    Button calculateButton ;
    /**
     * Ten input fields, each formatted by its own watcher, so their text can hold grouping commas
     * and is never parsed without stripping them first.
     */
    EditText finishedLengthInput,fringeLengthInput,shrinkageInput,loomWasteInput,finishedWidthInput,drawInInput,weftShrinkageInput,epiInput,takeupInput,ppiInput ;
    /**
     * Result views; they keep the last results shown until a later valid press overwrites them.
     */
    TextView warpTotalLengthText,warpTotalWidthText,warpYarnNeededText,warpEndsText,weftTotalLengthText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warpand_weft_calculation);

        //setting up the ActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true) ;
        getSupportActionBar().setDisplayShowHomeEnabled(true) ;

        //utilizing ThousandsSeparatorWatcher class which allows numbers with thousands to be entered
        finishedLengthInput = (EditText)findViewById(R.id.FinishedlengthPiece) ;
        // Each watcher holds the one field it rewrites, so every field needs its own instance; a
        // shared one would rewrite only the field it was built with.
        finishedLengthInput.addTextChangedListener(new ThousandsSeparatorWatcher(finishedLengthInput));
        fringeLengthInput = (EditText)findViewById(R.id.FringeLength) ;
        fringeLengthInput.addTextChangedListener(new ThousandsSeparatorWatcher(fringeLengthInput));
        shrinkageInput = (EditText)findViewById(R.id.Shrinkage) ;
        shrinkageInput.addTextChangedListener(new ThousandsSeparatorWatcher(shrinkageInput));
        loomWasteInput = (EditText)findViewById(R.id.LoomWaste) ;
        loomWasteInput.addTextChangedListener(new ThousandsSeparatorWatcher(loomWasteInput));
        finishedWidthInput = (EditText)findViewById(R.id.FinishedClothWidth) ;
        finishedWidthInput.addTextChangedListener(new ThousandsSeparatorWatcher(finishedWidthInput));
        drawInInput = (EditText)findViewById(R.id.DrawIn) ;
        drawInInput.addTextChangedListener(new ThousandsSeparatorWatcher(drawInInput));
        weftShrinkageInput = (EditText)findViewById(R.id.ShrinkageWeftYarn) ;
        weftShrinkageInput.addTextChangedListener(new ThousandsSeparatorWatcher(weftShrinkageInput));
        epiInput = (EditText)findViewById(R.id.EPI) ;
        epiInput.addTextChangedListener(new ThousandsSeparatorWatcher(epiInput));
        takeupInput = (EditText)findViewById(R.id.Takeup) ;
        takeupInput.addTextChangedListener(new ThousandsSeparatorWatcher(takeupInput));
        ppiInput = (EditText)findViewById(R.id.PPI) ;
        ppiInput.addTextChangedListener(new ThousandsSeparatorWatcher(ppiInput));
        calculateButton = (Button)findViewById(R.id.calculateWarp) ;
        warpTotalLengthText = (TextView)findViewById(R.id.answerTotalLentghWarp) ;
        warpTotalWidthText = (TextView)findViewById(R.id.answerTotalWidthWarp) ;
        warpYarnNeededText = (TextView)findViewById(R.id.answerYarnNeededforWarp) ;
        warpEndsText = (TextView)findViewById(R.id.answerTotalNumberofEnds) ;
        weftTotalLengthText = (TextView)findViewById(R.id.answerTotalLengthWeft) ;
        unitSpinner = (Spinner)findViewById(R.id.spinnerLengthUnitSelection);

        List <String> unit_Spinner_Array = new ArrayList<String>();
        unit_Spinner_Array.add("Inch");
        unit_Spinner_Array.add("Centimeter");
        // The two layouts style the closed spinner and its drop-down rows.
        ArrayAdapter<String> unit_Spinner_Array_Adapter = new ArrayAdapter<String>(this, R.layout.custom_simple_spinner, unit_Spinner_Array);
        unit_Spinner_Array_Adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        unitSpinner.setAdapter(unit_Spinner_Array_Adapter);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            // Each press recomputes everything from the current field text; no value is kept
            // between presses.
            @Override
            public void onClick(View v) {
                // Position 0 is "Inch" and 1 is "Centimeter", matching the order the list is
                // filled above; reordering that list changes which formula branch runs.
                int unit = unitSpinner.getSelectedItemPosition();
                // All inputs start at 0; when a field is empty the toast is shown and the results
                // shown before are kept.
                double finishedLength= 0, fringeLength=0,shrinkage=0,loomWaste=0,finishedWidth=0,drawIn=0,weftShrinkage=0,epi=0,takeup=0,ppi =0;
                // If any of the ten fields is empty the press ends here. The check is on raw text,
                // so a field holding only a comma passes it and fails in the parse below instead.
                if(finishedLengthInput.getText().toString().isEmpty()||fringeLengthInput.getText().toString().isEmpty()||shrinkageInput.getText().toString().isEmpty()||loomWasteInput.getText().toString().isEmpty()||finishedWidthInput.getText().toString().isEmpty()||drawInInput.getText().toString().isEmpty()||weftShrinkageInput.getText().toString().isEmpty()||epiInput.getText().toString().isEmpty()||takeupInput.getText().toString().isEmpty()||ppiInput.getText().toString().isEmpty())
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                    return;
                }
                else
                {
                     // Commas are removed before parsing because the watchers insert them, so
                     // "1,234.5" becomes 1234.5. Any text left that is not a number, such as a
                     // lone "-", lands in the catch and shows the same toast as an empty field.
                     try {
                         finishedLength = Double.parseDouble(finishedLengthInput.getText().toString().replaceAll(",",""));
                         fringeLength = Double.parseDouble(fringeLengthInput.getText().toString().replaceAll(",",""));
                         shrinkage = Double.parseDouble(shrinkageInput.getText().toString().replaceAll(",",""));
                         loomWaste = Double.parseDouble(loomWasteInput.getText().toString().replaceAll(",",""));
                         finishedWidth = Double.parseDouble(finishedWidthInput.getText().toString().replaceAll(",",""));
                         drawIn = Double.parseDouble(drawInInput.getText().toString().replaceAll(",",""));
                         weftShrinkage = Double.parseDouble(weftShrinkageInput.getText().toString().replaceAll(",",""));
                         epi = Double.parseDouble(epiInput.getText().toString().replaceAll(",",""));
                         takeup = Double.parseDouble(takeupInput.getText().toString().replaceAll(",",""));
                         ppi = Double.parseDouble(ppiInput.getText().toString().replaceAll(",",""));
                     } catch (NumberFormatException e) {
                         Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                         return;
                     }
                }

                // Inch branch. Worked example: finished length 72, fringe 6, shrinkage 4 and loom
                // waste 18 give a warp length of 100.
                if(unit==0) //If Units is Inch
                    {
                        //Calculate Total Length Warp
                        double totalLengthWarp = (finishedLength+fringeLength+shrinkage+loomWaste) ;
                        // getNumberInstance follows the device locale, so the grouping and decimal
                        // marks in results may differ from the comma grouping in the inputs. Two
                        // fraction digits are both minimum and maximum, so 100 shows as 100.00.
                        NumberFormat nf_out1 = NumberFormat.getNumberInstance();
                        nf_out1.setMinimumFractionDigits(2);
                        nf_out1.setMaximumFractionDigits(2);
                        warpTotalLengthText.setText(nf_out1.format(totalLengthWarp)+" Inches");

                        //Calculate Total Width Warp
                        double totalWidthWarp = (finishedWidth+drawIn+weftShrinkage);
                        // Width example: finished width 20 plus draw-in 1 plus weft shrinkage 1
                        // gives 22.
                        NumberFormat nf_out2 = NumberFormat.getNumberInstance();
                        nf_out2.setMinimumFractionDigits(2);
                        nf_out2.setMaximumFractionDigits(2);
                        warpTotalWidthText.setText(nf_out2.format(totalWidthWarp)+" Inches");

                        //Calculate Total Ends in the Warp
                        double ends = totalWidthWarp*epi;
                        // Ends are width times ends per unit of width: 22 × 24 = 528. The value is
                        // not rounded to a whole number, so fractional widths give fractional
                        // ends, shown with two decimals and a trailing space in place of a unit.
                        NumberFormat nf_out3 = NumberFormat.getNumberInstance();
                        nf_out3.setMinimumFractionDigits(2);
                        nf_out3.setMaximumFractionDigits(2);
                        warpEndsText.setText(nf_out3.format(ends)+ " ");

                        //Calculate Yarn Qty Needed in Warp
                        double totalyarn_Warp = ends*(totalLengthWarp/36);
                        // Dividing the inch length by 36 gives yards: 528 ends × 100 / 36 ≈
                        // 1,466.67 yards.
                        NumberFormat nf_out4 = NumberFormat.getNumberInstance();
                        nf_out4.setMinimumFractionDigits(2);
                        nf_out4.setMaximumFractionDigits(2);
                        warpYarnNeededText.setText(nf_out4.format(totalyarn_Warp)+" Yards");

                        //Calculate Total Length Weft
                        double totallength_Weft =((totalWidthWarp+takeup)*ppi*(totalLengthWarp))/36;
                        // Weft length adds take-up to the warp width, multiplies by picks per unit
                        // and by warp length, then converts to yards: (22 + 2) × 20 × 100 / 36 ≈
                        // 1,333.33.
                        NumberFormat nf_out5 = NumberFormat.getNumberInstance();
                        nf_out5.setMinimumFractionDigits(2);
                        nf_out5.setMaximumFractionDigits(2);
                        weftTotalLengthText.setText(nf_out5.format(totallength_Weft)+" Yards");
                    }
                // A separate if rather than an else, so a position other than 0 or 1, such as no
                // selection, matches neither branch and leaves the results as they were.
                if(unit==1) //If Units is Centimeter
                    {
                        //Calculate Total Length Warp
                        double totalLengthWarp = (finishedLength+fringeLength+shrinkage+loomWaste) ;
                        // The sums match the inch branch; only the labels and the divisor change.
                        NumberFormat nf_out1 = NumberFormat.getNumberInstance();
                        nf_out1.setMinimumFractionDigits(2);
                        nf_out1.setMaximumFractionDigits(2);
                        warpTotalLengthText.setText(nf_out1.format(totalLengthWarp)+" Centimeters");

                        //Calculate Total Width Warp
                        double totalWidthWarp = (finishedWidth+drawIn+weftShrinkage);
                        NumberFormat nf_out2 = NumberFormat.getNumberInstance();
                        nf_out2.setMinimumFractionDigits(2);
                        nf_out2.setMaximumFractionDigits(2);
                        warpTotalWidthText.setText(nf_out2.format(totalWidthWarp)+" Centimeters");

                        //Calculate Total Ends in the Warp
                        double ends = totalWidthWarp*epi;
                        NumberFormat nf_out3 = NumberFormat.getNumberInstance();
                        nf_out3.setMinimumFractionDigits(2);
                        nf_out3.setMaximumFractionDigits(2);
                        warpEndsText.setText(nf_out3.format(ends)+ " ");

                        //Calculate Yarn Qty Needed in Warp
                        double totalyarn_Warp = ((totalLengthWarp/100)*ends);
                        // Dividing centimeters by 100 gives meters: a 250 cm warp with 1,000 ends
                        // needs 2.5 × 1,000 = 2,500 meters.
                        NumberFormat nf_out4 = NumberFormat.getNumberInstance();
                        nf_out4.setMinimumFractionDigits(2);
                        nf_out4.setMaximumFractionDigits(2);
                        warpYarnNeededText.setText(nf_out4.format(totalyarn_Warp)+" Meters");

                        //Calculate Total Length Weft
                        double totallength_Weft =((totalWidthWarp+takeup)*ppi*(totalLengthWarp))/100;
                        // Weft example in centimeters: (50 + 5) × 10 × 200 / 100 = 1,100 meters.
                        NumberFormat nf_out5 = NumberFormat.getNumberInstance();
                        nf_out5.setMinimumFractionDigits(2);
                        nf_out5.setMaximumFractionDigits(2);
                        weftTotalLengthText.setText(nf_out5.format(totallength_Weft)+" Meters");
                    }
            }
        });
    }
}
