/*
 * Estimates relative humidity from dry-bulb and wet-bulb readings in either Celsius or Fahrenheit.
 * The unit spinner's position decides whether the readings are converted to Fahrenheit before one
 * shared formula runs. The result is shown as a whole-number percentage. Empty or unparsable input
 * shows a toast and leaves the previous answer in place.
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

public class RhCalculation extends AppCompatActivity {
    Spinner temperatureUnitSpinner;
    EditText dryTempInput, wetTempInput;
    TextView rhAnswer;
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rh_calculation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Button calculateRh;
        calculateRh= (Button) findViewById(R.id.calculateRH);
        dryTempInput= (EditText) findViewById(R.id.inputDrytemp);
        wetTempInput= (EditText) findViewById(R.id.inputWettemp);
        rhAnswer= (TextView) findViewById(R.id.answerRH);
        temperatureUnitSpinner= (Spinner) findViewById(R.id.spinnerTemperatureUnit);
        // The order of the list fixes the spinner positions: 0 is Celsius and 1 is Fahrenheit. The
        // click handler's branches test those two numbers.
        List<String> spinnerList= new ArrayList<String>();
        spinnerList.add("Degree Celsius");
        spinnerList.add("Degree Fahrenheit");
        ArrayAdapter<String> adapter= new ArrayAdapter<String>(this,R.layout.custom_simple_spinner, spinnerList);
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        temperatureUnitSpinner.setAdapter(adapter);

        calculateRh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For any position other than 0 or 1, neither branch below runs and the answer
                // text stays as it was.
                int position= temperatureUnitSpinner.getSelectedItemPosition();
                double dryTemp=0, wetTemp=0;
                // Both readings are required. Empty and unparsable input share one toast message.
                if(dryTempInput.getText().toString().isEmpty() || wetTempInput.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage4), Toast.LENGTH_LONG).show();
                    return;
                }
                else {
                    try {
                        dryTemp=Double.parseDouble(dryTempInput.getText().toString().replaceAll(",",""));
                        wetTemp= Double.parseDouble(wetTempInput.getText().toString().replaceAll(",",""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage4), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                double rh= 0;
                if(position==0){
                    // Celsius readings are converted to Fahrenheit first
                    dryTemp=(dryTemp*9.0/5.0)+32;
                    wetTemp=(9.0*wetTemp/5.0)+32;
                    // Example: 30 °C and 25 °C become 86 °F and 77 °F, then 9/86 = 0.1047, ×300 =
                    // 31.40, and 100 − 31.40 = 68.60, shown as "69%". A dry reading of −17.78 °C
                    // becomes 0 °F and divides by zero.
                    rh=(100-(((dryTemp-wetTemp)/dryTemp)*300));
                    NumberFormat formatter1 = NumberFormat.getNumberInstance();
                    // Zero fraction digits with the default half-even rounding means an exact .5
                    // rounds to the even neighbour.
                    formatter1.setMinimumFractionDigits(0);
                    formatter1.setMaximumFractionDigits(0);
                    rhAnswer.setText(formatter1.format(rh)+ "%");
                }
                if(position==1){
                    // Example: dry 80 °F and wet 70 °F give 10/80 = 0.125, ×300 = 37.5, and 100 −
                    // 37.5 = 62.5. Half-even rounding then shows "62%", not "63%". A dry reading
                    // of 0 gives Infinity or NaN.
                    rh=(100-(((dryTemp-wetTemp)/dryTemp)*300));
                    NumberFormat formatter1 = NumberFormat.getNumberInstance();
                    formatter1.setMinimumFractionDigits(0);
                    formatter1.setMaximumFractionDigits(0);
                    rhAnswer.setText(formatter1.format(rh)+ "%");
                }


            }
        });
    }
}
