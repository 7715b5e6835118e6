/*
 * Reads six rotor-spinning inputs and fills in four results: hourly production, package length,
 * package running time and doffs per day. onCreate wires four formula buttons, each opening a
 * dialog that explains one result, and then attaches a watcher to each input. The calculate button
 * checks that all six inputs are present, parses them with commas removed, and computes the four
 * values in order. Doffs per day reuses the production figure, so production must be computed
 * first. Each result is shown with exactly two decimals using the default locale's number format.
 */
package synenor.textilecalculation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;

public class ProductionCalculationRotorSpinning extends AppCompatActivity {
    /**
     * These six fields are read only when the calculate button is pressed, never as the user
     * types.
     */
    EditText rotorSpeedInput, yarnCountInput, rotorCountInput, efficiencyInput, packageWeightInput, tpmInput;
    /**
     * Result views whose text is replaced on each successful calculation and left unchanged when
     * input is rejected.
     */
    TextView productionAnswer, packageLengthAnswer, packageRunningTimeAnswer, doffsAnswer;
    Button calculateButton, productionFormulaButton, packageLengthFormulaButton, packageRunningTimeFormulaButton, doffsFormulaButton;

    /**
     * Holds the activity so the anonymous listeners can pass it to Dialog, because inside a
     * listener `this` is the listener itself.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production_calculation_rotor_spinning);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // All four formula buttons build the same layout_formula dialog and differ only in the
        // title string, image and text they load into it.
        productionFormulaButton= (Button) findViewById(R.id.Production);
        productionFormulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog= new Dialog(context);
                // requestWindowFeature must run before setContentView, or the platform throws
                // because the window's features are fixed once content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                TextView title= (TextView)dialog.findViewById(R.id.title);
                title.setText(R.string.RotorSpinningProduction);
                ImageView image = (ImageView) dialog.findViewById(R.id.test_image);
                image.setImageResource(R.drawable.rotorspinningproduction);
                TextView text= (TextView)dialog.findViewById(R.id.text);
                text.setText(R.string.Formula_RotorSpinningProduction);
                // The dialog is a final local so this inner listener can capture it and dismiss
                // only this instance.
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
        packageLengthFormulaButton= (Button) findViewById(R.id.PackageLength);
        packageLengthFormulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog= new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                TextView title= (TextView)dialog.findViewById(R.id.title);
                title.setText(R.string.RotorSpinningPackageLength);
                ImageView image = (ImageView) dialog.findViewById(R.id.test_image);
                image.setImageResource(R.drawable.yarnlengthperpackage);
                TextView text= (TextView)dialog.findViewById(R.id.text);
                text.setText(R.string.Formula_RotorSpinningPackageLength);
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
        packageRunningTimeFormulaButton= (Button) findViewById(R.id.PackageRunningTime);
        packageRunningTimeFormulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog= new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                TextView title= (TextView)dialog.findViewById(R.id.title);
                title.setText(R.string.RotorSpinningPackageRunningTime);
                ImageView image = (ImageView) dialog.findViewById(R.id.test_image);
                image.setImageResource(R.drawable.packagerunningtime);
                TextView text= (TextView)dialog.findViewById(R.id.text);
                text.setText(R.string.Formula_RotorSpinningPackageRunningTime);
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
        doffsFormulaButton= (Button) findViewById(R.id.NumberofDoffs);
        doffsFormulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog= new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                TextView title= (TextView)dialog.findViewById(R.id.title);
                title.setText(R.string.RotorSpinningNumberofDoffsperDay);
                ImageView image = (ImageView) dialog.findViewById(R.id.test_image);
                image.setImageResource(R.drawable.numberofdoffsperday);
                TextView text= (TextView)dialog.findViewById(R.id.text);
                text.setText(R.string.Formula_RotorSpinningNumberofDoffsperDay);
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
        rotorSpeedInput= (EditText) findViewById(R.id.inputRotorSpeedProductionRotorSpinning);
        yarnCountInput= (EditText) findViewById(R.id.inputYarnCountproductionRotorSpinning);
        rotorCountInput= (EditText) findViewById(R.id.inputNumberofRotorProductionRotorSpinning);
        efficiencyInput= (EditText) findViewById(R.id.inputEfficiencyProductionRotorSpinning);
        packageWeightInput= (EditText) findViewById(R.id.inputPackageWeightProductionRotorSpinning);
        tpmInput= (EditText) findViewById(R.id.inputTPMProductionRotorSpinning);

        // Each input gets its own watcher built around that field, so one instance is not shared
        // across fields.
        rotorSpeedInput.addTextChangedListener(new ThousandsSeparatorWatcher(rotorSpeedInput));
        yarnCountInput.addTextChangedListener(new ThousandsSeparatorWatcher(yarnCountInput));
        rotorCountInput.addTextChangedListener(new ThousandsSeparatorWatcher(rotorCountInput));
        efficiencyInput.addTextChangedListener(new ThousandsSeparatorWatcher(efficiencyInput));
        packageWeightInput.addTextChangedListener(new ThousandsSeparatorWatcher(packageWeightInput));
        tpmInput.addTextChangedListener(new ThousandsSeparatorWatcher(tpmInput));
        productionAnswer= (TextView) findViewById(R.id.answerProductionRotorSpinning);
        packageLengthAnswer= (TextView) findViewById(R.id.answerPackageLengthRotorSpinning);
        packageRunningTimeAnswer= (TextView) findViewById(R.id.answerPackageRunningTimeRotorSpinning);
        doffsAnswer= (TextView) findViewById(R.id.answerNumberofDoffsRotorSpinning);

        calculateButton= (Button) findViewById(R.id.calculateProductionRotorSpinning);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These zero defaults are never used in a formula, because every path that fails
                // to fill the inputs returns first.
                double rotorSpeed=0, yarnCount=0, rotorCount=0, efficiency=0, packageWeight=0, tpm=0, productionKg=0, packageLengthinKM=0;
                double packageRunningTimeInHours=0, numberofdoffsPerDay=0;


                // If any one of the six fields is empty, the handler shows the toast and stops, so
                // no result is updated from partial input.
                if (rotorSpeedInput.getText().toString().isEmpty() || yarnCountInput.getText().toString().isEmpty() ||
                        rotorCountInput.getText().toString().isEmpty() || efficiencyInput.getText().toString().isEmpty()
                        || packageWeightInput.getText().toString().isEmpty() || tpmInput.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                    return;

                } else {
                    try {
                        // Commas are removed before parsing, so grouped text such as "90,000"
                        // parses as 90000. Any other bad text throws NumberFormatException and
                        // shows the same toast as empty input.
                        rotorSpeed = Double.parseDouble(rotorSpeedInput.getText().toString().replaceAll(",", ""));
                        yarnCount = Double.parseDouble(yarnCountInput.getText().toString().replaceAll(",", ""));
                        rotorCount = Double.parseDouble(rotorCountInput.getText().toString().replaceAll(",", ""));
                        efficiency = Double.parseDouble(efficiencyInput.getText().toString().replaceAll(",", ""));
                        packageWeight = Double.parseDouble(packageWeightInput.getText().toString().replaceAll(",", ""));
                        tpm = Double.parseDouble(tpmInput.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                        return;
                    }

                }
                // Example: rotor speed 90,000, TPM 900, 200 rotors, 90 percent efficiency and
                // count 20 give 90000/900 = 100, then ×0.06 = 6, ×200 = 1200, ×0.9 = 1080, ×591 =
                // 638,280, and /20,000 = 31.914. A TPM or count of zero makes this Infinity or NaN
                // rather than throwing.
                productionKg= (((rotorSpeed/tpm)*(0.06))*rotorCount*(efficiency/100)*(591))/(yarnCount*1000);

                // Minimum and maximum are both 2, so 31.914 prints as "31.91" and 5 prints as
                // "5.00". The default rounding is half-even.
                NumberFormat formatter = NumberFormat.getNumberInstance();
                formatter.setMinimumFractionDigits(2);
                formatter.setMaximumFractionDigits(2);
                productionAnswer.setText((formatter.format(productionKg)+ "  Kg/Hour"));

                // Each Ne hank is 840 yards, 0.840 × 0.9144 km. For example, a 2,000 g package at
                // count 20 gives 2000/453.6 = 4.409, then ×20 = 88.18 hanks, then ×0.768 = 67.73
                // Kilometers.
                packageLengthinKM=((packageWeight/453.6)*(yarnCount))*(0.840*0.9144);
                NumberFormat formatter1 = NumberFormat.getNumberInstance();
                formatter1.setMinimumFractionDigits(2);
                formatter1.setMaximumFractionDigits(2);
                packageLengthAnswer.setText((formatter1.format(packageLengthinKM)+ "  Kilometers"));



                // Example: package 2,000, TPM 900 and count 20 give 36,000,000,000 divided by
                // 90000×60×591 = 3,191,400,000, which is 11.28 hours. Neither rotor count nor
                // efficiency enters this formula, unlike production.
                packageRunningTimeInHours=(packageWeight*1000*(tpm)*yarnCount)/(rotorSpeed*60*591);
                NumberFormat formatter2 = NumberFormat.getNumberInstance();
                formatter2.setMinimumFractionDigits(2);
                formatter2.setMaximumFractionDigits(2);
                packageRunningTimeAnswer.setText((formatter2.format(packageRunningTimeInHours)+ "  Hour"));

                // Production is per hour across all rotors, so ×24 gives a daily total, and
                // packageWeight/1000 turns the package into the same mass unit. Example: 31.914×24
                // = 765.94, divided by 2 = 382.97. A package weight of zero gives Infinity.
                numberofdoffsPerDay=(productionKg*(24))/(packageWeight/1000);
                NumberFormat formatter3 = NumberFormat.getNumberInstance();
                formatter3.setMinimumFractionDigits(2);
                formatter3.setMaximumFractionDigits(2);
                // Unlike the other three results, this one is shown with no unit suffix.
                doffsAnswer.setText(formatter3.format(numberofdoffsPerDay));


            }
        });

    }
}
