/*
 * Computes a cubic-feet-per-minute figure from an air velocity and an area typed into two fields,
 * and shows it with two decimals. A second button opens a dialog with the formula text and
 * picture. onCreate wires everything up: each field gets a ThousandsSeparatorWatcher, the
 * calculate listener reads both fields at click time, and the formula listener builds a fresh
 * Dialog on each click. No state is kept between clicks beyond the widgets themselves.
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

public class CFMCalculation extends AppCompatActivity {

    /*
    CFM = Cubic feet per minute
    Input Information :
    1. Air velocity.
    2. Area.
    Output Information :
    1. Cubic feet per minute
     */

    //Variable Delaration
    EditText airVelocityInput, areaInput;
    TextView cfmAnswer;
    Button calculateButton, formulaButton;
    /**
     * Kept so the anonymous click listeners can pass the activity to the Dialog constructor,
     * because inside them this refers to the listener.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cfmcalculation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Takes input for air velocity and area and adds thousand separator symbol.
        airVelocityInput = findViewById(R.id.inputAirVelocityCFMCalculator);
        airVelocityInput.addTextChangedListener(new ThousandsSeparatorWatcher(airVelocityInput));

        areaInput = findViewById(R.id.inputAreaCFMCalculation);
        areaInput.addTextChangedListener(new ThousandsSeparatorWatcher(areaInput));

        //TextView for showing answer.
        cfmAnswer = findViewById(R.id.answerCFM);

        //Calculates CFM on button click.
        calculateButton = findViewById(R.id.calculateCFM);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                double airVelocity, area, answer;
                // Empty fields show a toast, and the result stays unchanged.
                if (airVelocityInput.getText().toString().isEmpty() || areaInput.getText().toString().isEmpty())
                {
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage3) , Toast.LENGTH_LONG).show();
                    area = 0.0;
                    airVelocity = 0.0;
                    return;
                }
                else
                {
                    // Commas are stripped because the watcher inserts them while typing and
                    // parseDouble does not accept them. Text that still isn't a number after
                    // stripping, such as a lone minus, shows the same toast.
                    try {
                        airVelocity = Double.parseDouble(airVelocityInput.getText().toString().replaceAll(",", ""));
                        area = Double.parseDouble(areaInput.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.toastmessage3) , Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // The product of the two inputs is divided by 35.288; for example, a velocity of
                // 70.576 and an area of 1 give 2.0. Zero in either field gives 0.00, and a
                // negative input gives a negative result.
                answer = (airVelocity * area) / 35.288;
                // The formatter follows the device's default locale, so grouping and decimal marks
                // vary. Fixing both minimum and maximum fraction digits at two pads 2 to 2.00 and
                // rounds longer fractions to two places.
                NumberFormat formatter = NumberFormat.getNumberInstance();
                formatter.setMinimumFractionDigits(2);
                formatter.setMaximumFractionDigits(2);
                cfmAnswer.setText(formatter.format(answer) + "" );

            }
        });

        //Shows formula dialog.
        formulaButton = findViewById(R.id.formulaCFM);
        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog formulaDialog = new Dialog(context);
                // The no-title feature has to be requested before setContentView, because Android
                // rejects window features once content is set.
                formulaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                formulaDialog.setContentView(R.layout.layout_formula);
                // The generic formula layout is filled with this calculator's title, image and
                // formula string.
                TextView title = formulaDialog.findViewById(R.id.title);
                title.setText(R.string.CFMCalculation);
                final ImageView imageView = formulaDialog.findViewById(R.id.test_image);
                imageView.setImageResource(R.drawable.cfm);
                TextView formula = formulaDialog.findViewById(R.id.text);
                formula.setText(R.string.Formula_CFMCalculation);

                // The OK button only dismisses this dialog; a new one is built on the next formula
                // click.
                Button dialogButton = formulaDialog.findViewById(R.id.dialogButtonOK);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        formulaDialog.dismiss();
                    }
                });

                formulaDialog.show();
            }
        });

    }
}
