/*
 * Computes a yarn length in kilometers from a yarn count and a package mass entered in
 * comma-grouped fields, and shows a formula dialog on request. onCreate attaches a
 * ThousandsSeparatorWatcher to both inputs, then installs two independent listeners: one builds
 * the formula dialog, the other validates, parses and computes. When validation fails the result
 * view keeps its last value.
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

/*This code calculates yarn length per packet Rotor Spinning Machine*/
public class YarnLenghtperPackageRotorSpinning extends AppCompatActivity {
    EditText yarnCountInput,packageMassInput ;
    Button calculateButton,formulaButton;
    TextView resultText ;
    /**
     * The activity as a Context. Inside the anonymous listener, this refers to the listener
     * object, so the dialog needs this field instead.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yarn_lenghtper_package_rotor_spinning);

        //setting up the ActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true) ;
        getSupportActionBar().setDisplayShowHomeEnabled(true) ;

        yarnCountInput =(EditText)findViewById(R.id.inputCountYarnLengthperPackageRotorSpinning) ;
        yarnCountInput.addTextChangedListener(new ThousandsSeparatorWatcher(yarnCountInput));
        packageMassInput =(EditText) findViewById(R.id.inputPackageMassYarnLengthPackageRotorSpinning) ;
        packageMassInput.addTextChangedListener(new ThousandsSeparatorWatcher(packageMassInput)) ;
        resultText = (TextView)findViewById(R.id.answerYarnLengthPackageRotorSpinning) ;
        calculateButton = (Button)findViewById(R.id.calculateYarnLengthPackageRotorSpinning) ;
        formulaButton = (Button)findViewById(R.id.formulaYarnLengthPackageRotorSpinning) ;


        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each press. The no-title feature must be requested
                // before setContentView, otherwise the window rejects it.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                TextView formulaTitle = (TextView)dialog.findViewById(R.id.title) ;
                formulaTitle.setText(R.string.RotorSpinningYarnLengthperPackageRotorSpeed);
                ImageView image = (ImageView) dialog.findViewById(R.id.test_image);
                image.setImageResource(R.drawable.yarnlrngthperpackagerotorspinnig);
                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.Formula_RotorSpinningYarnLengthperPackageRotorSpeed);
                // The OK button dismisses only this dialog instance, which the inner listener
                // captures as a final local.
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



        calculateButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Both values start at 0; the empty-field toast stops the handler.
                double yarnCount=0, peckageMass=0 ;
                // Either field being empty ends the press with a toast. The raw text is checked,
                // so a lone comma passes here and is then caught by the parse.
                if(yarnCountInput.getText().toString().isEmpty()||packageMassInput.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                    return;
                }else{
                    try {
                        // Grouping commas added by the watchers are stripped before parsing, so
                        // "1,500" reads as 1500.
                        yarnCount = Double.parseDouble(yarnCountInput.getText().toString().replaceAll(",",""));
                        peckageMass = Double.parseDouble(packageMassInput.getText().toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // The mass is divided by 1000, then multiplied by the count and the constant
                // 1.693: count 20 and mass 1,500 give 20 × 1.5 × 1.693 = 50.79. Zero in either
                // field gives 0.00.
                double yarnLenthkm = (yarnCount*(peckageMass/1000)*1.693);
                // Formatting follows the device locale with exactly two decimals, so 3 shows as
                // 3.00.
                NumberFormat nf_out1 = NumberFormat.getNumberInstance();
                nf_out1.setMinimumFractionDigits(2);
                nf_out1.setMaximumFractionDigits(2);
                resultText.setText(nf_out1.format(yarnLenthkm)+" Kilometers");
            }
        });

    }
}
