/*
 * A menu screen whose three buttons each open one twist screen: TPI, TPM or twist-factor
 * conversion. Each opens through an explicit Intent, and the screen computes nothing and keeps no
 * state beyond the button fields.
 */
package synenor.textilecalculation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class TwistCalculation extends AppCompatActivity {
    
    Button tpiButton, tpmButton, convertTwistFactorButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twist_calculation);

        // Shows the action bar home/up controls through the support library's action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // button9, button10 and button11 must exist in activity_twist_calculation, because each
        // lookup result is used without a null check.
        tpiButton = (Button)findViewById(R.id.button9);


        tpiButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The started activity goes on top of this one in the back stack, so Back returns
                // to this menu with its buttons still wired.
                Intent myIntent = new Intent(TwistCalculation.this, TPICalculation.class);
                TwistCalculation.this.startActivity(myIntent);
            }


        });

        tpmButton = (Button)findViewById(R.id.button10);


        tpmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(TwistCalculation.this, TPMCalculation.class);
                TwistCalculation.this.startActivity(myIntent);
            }


        });

        convertTwistFactorButton = (Button)findViewById(R.id.button11);


        convertTwistFactorButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(TwistCalculation.this, ConvertTwistFactor.class);
                TwistCalculation.this.startActivity(myIntent);
            }


        });

    }
}
