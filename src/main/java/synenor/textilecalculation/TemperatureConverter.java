/*
 * Converts a temperature between Fahrenheit and Celsius. onCreate wires the views and a formula
 * dialog; myClickHandler does the conversion when it receives the calculate button's view. The
 * handler rejects empty or unparseable input with a toast and removes commas before parsing a
 * float. It then picks the direction from celsiusRadio's checked state and writes the formatted
 * value with a unit suffix to answerText. The two private helpers hold the arithmetic and are
 * called only from that handler.
 */
package synenor.textilecalculation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;

public class TemperatureConverter extends AppCompatActivity {
    
    RadioButton fahrenheitRadio, celsiusRadio;
    EditText inputTemperature;
    Button calculateButton, formulaButton;
    TextView answerText;

    final Context context = this;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temperature_converter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // Adding FLAG_FORCE_NOT_FULLSCREEN and clearing FLAG_FULLSCREEN keeps the status bar
        // visible on this screen, even if the theme asked for full screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        fahrenheitRadio = (RadioButton)findViewById(R.id.fromTemperatureConverter1);
        celsiusRadio = (RadioButton)findViewById(R.id.fromTemperatureConverter2);

        inputTemperature = (EditText)findViewById(R.id.inputTemperature);
        inputTemperature.addTextChangedListener(new ThousandsSeparatorWatcher(inputTemperature));

        answerText = (TextView)findViewById(R.id.answerTemperature);

        // The calculation for this button runs in myClickHandler, which compares the clicked
        // view's id with this button's id.
        calculateButton = (Button) findViewById(R.id.calculateTemperature);
        formulaButton = (Button)findViewById(R.id.formulaTemperature);


        formulaButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);

                TextView tvTitle = (TextView) dialog.findViewById(R.id.title);
                tvTitle.setText(R.string.TemperatureConversion);

                ImageView image = (ImageView) dialog.findViewById(R.id.test_image);
                image.setImageResource(R.drawable.temperaturetocelcius);

                // layout_formula must contain test_image1 for this lookup. Only this screen fills
                // it, so both conversion formulas appear together.
                ImageView image1 = (ImageView) dialog.findViewById(R.id.test_image1);
                image1.setImageResource(R.drawable.temperaturetofahren);

                TextView tvText = (TextView) dialog.findViewById(R.id.text);
                tvText.setText(R.string.Formula_TemperatureConversion);



                Button dialogButton = (Button)dialog.findViewById(R.id.dialogButtonOK);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }

        });

    }


    /**
     * Public, void, and taking one View: this is the signature Android requires for a handler
     * named in a layout's onClick attribute. Any view whose id is not calculateTemperature is
     * ignored and leaves the answer as it was.
     */
    public void myClickHandler(View view) {

        float result ;

        // Are we supposed to calculate the answer?
        if (view.getId() == R.id.calculateTemperature) {
            // Is there input to calculate?
            if (inputTemperature.getText().length() == 0) {
                // No, so show a toast
                Toast.makeText(this, "Please enter a valid number",
                        Toast.LENGTH_LONG).show();
                // The handler returns when input is empty, so no stale result is shown.
                return;
            }

            // Get the input.
            float temperature;
            try {
                // Float.parseFloat trims whitespace, so input of only spaces passes the length
                // check above but lands in the catch. Commas are dropped first, so 1,000 reads as
                // 1000.
                temperature = Float.parseFloat(inputTemperature.getText()
                        .toString().replaceAll(",", ""));
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Please enter a valid number",
                        Toast.LENGTH_LONG).show();
                return;
            }

            // Is the Celsius button checked?
            if (celsiusRadio.isChecked()) {
                // The input is Fahrenheit and this must be converted to Celsius
                result = fahrenheitToCelsius(temperature);
                // Format the result properly
                NumberFormat nf = NumberFormat.getNumberInstance();
                // The two fraction-digit limits make 100 show as 100.00 and round longer results,
                // such as 37.77778, to 37.78.
                nf.setMinimumFractionDigits(2);
                nf.setMaximumFractionDigits(2);
                // Output the converted value followed by its unit
                answerText.setText( nf.format(result)+" Degree Celsius");
            } else {
                // Otherwise the input is Celsius and this must be converted to Fahrenheit
                result = celsiusToFahrenheit(temperature);
                // Format the result properly
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMinimumFractionDigits(2);
                nf.setMaximumFractionDigits(2);
                // Output the converted value followed by its unit
                answerText.setText(nf.format( result)+" Fahrenheit");
            }
        }
    }
    private float fahrenheitToCelsius(float fahrenheit) {
        // 32 is subtracted before scaling. Example: 212 gives 180 × 5 / 9 = 100.0, and -40 gives
        // -40.0. All arithmetic is in float, so results keep about seven significant digits.
        return (fahrenheit - 32) * 5 / 9;
    }
    private float celsiusToFahrenheit(float celsius) {
        // The inverse of fahrenheitToCelsius. Example: 100 gives 900 / 5 + 32 = 212.0, and 37
        // gives 333 / 5 + 32 = 98.6 as the nearest float, shown as 98.60.
        return (celsius * 9) / 5 + 32;
    }

}
