/*
 * A menu screen that opens the length, mass or temperature converter through one explicit Intent
 * per button. onCreate sets the layout, turns on the action bar's up and home display, and then
 * wires the three listeners.
 */
package synenor.textilecalculation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class UnitConverterTrial extends AppCompatActivity {

    Button lengthConverterButton, massConverterButton, temperatureConverterButton;

    /**
     * Not used in this class.
     */
    final Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_converter_trial);

        // Relies on the theme supplying a support action bar, because the result of
        // getSupportActionBar is used without a null check.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        lengthConverterButton = (Button)findViewById(R.id.buttonLenghtConverter);


        lengthConverterButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Explicit Intents need each target activity declared for the app; otherwise
                // startActivity throws ActivityNotFoundException.
                Intent myIntent = new Intent(UnitConverterTrial.this, ConverterLengthTrial.class);
                UnitConverterTrial.this.startActivity(myIntent);
            }


        });

        massConverterButton = (Button)findViewById(R.id.buttonMassConverter);


        massConverterButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(UnitConverterTrial.this, ConvertMassTrial.class);
                UnitConverterTrial.this.startActivity(myIntent);
            }


        });


        temperatureConverterButton = (Button)findViewById(R.id.buttonTemperatureConverter);


        temperatureConverterButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens TemperatureConverter from this package, whose result is computed in its
                // myClickHandler when the calculate view is clicked.
                Intent myIntent = new Intent(UnitConverterTrial.this, TemperatureConverter.class);
                UnitConverterTrial.this.startActivity(myIntent);
            }


        });

    }



}
