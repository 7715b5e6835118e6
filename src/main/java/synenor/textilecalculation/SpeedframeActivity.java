/*
 * Menu screen for speed-frame calculations. Each of its four buttons starts a separate calculator
 * activity with an explicit intent. The activity holds only view references and its own context;
 * it does no calculation itself.
 */
package synenor.textilecalculation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class SpeedframeActivity extends AppCompatActivity {
    Button productionButton;
    Button draftButton;
    Button tpiButton;
    Button deliverySpeedButton;
    final Context context = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedframe);
        //enable the back button on the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // The button ids differ from the naming pattern used on the rotor menu, so the layout has
        // to keep these exact ids or findViewById returns null.
        productionButton = (Button) findViewById(R.id.calculateProduction);

        productionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // No launch flags are set, so repeated taps stack separate calculator instances on
                // the back stack.
                Intent i = new Intent(SpeedframeActivity.this, SpeedframeProductionCalculation.class);
                startActivity(i);
            }
        });

        draftButton = (Button) findViewById(R.id.calculateDraft);

        draftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(SpeedframeActivity.this, SpeedframeDraftCalculation.class);
                startActivity(i);
            }
        });

        tpiButton = (Button) findViewById(R.id.calculateTPI);

        tpiButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The TPI button opens TPICalculation, not a speed-frame-prefixed class like the
                // others.
                Intent i = new Intent(SpeedframeActivity.this, TPICalculation.class);
                startActivity(i);
            }
        });


        deliverySpeedButton = (Button) findViewById(R.id.calculateDeliverySpeedSpeedframe);

        deliverySpeedButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(SpeedframeActivity.this, DeliveryspeedSpeedframe.class);
                startActivity(i);
            }
        });



    }




}
