/*
 * Acts as a chooser between the two package running time calculators: each button starts its own
 * activity, one working from delivery speed and one from rotor speed. No extras are passed, so
 * each target relies only on what the user types there.
 */
package synenor.textilecalculation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class PackageRunningTimeRotorSpinning extends AppCompatActivity {

    Button deliverySpeedButton,rotorSpeedButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_running_time_rotor_spinning);
        // action bar options
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        deliverySpeedButton = (Button)findViewById(R.id.calculatePackageRunningTimeDeliverySpeedRotorSpinning);
        deliverySpeedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This explicit intent carries no extras; the delivery-speed screen reads all its
                // values from its own fields.
                Intent intent = new Intent(PackageRunningTimeRotorSpinning.this,PackageRunningTimeDeliverySpeedRotorSpinning.class);
                startActivity(intent);
            }
        });

        rotorSpeedButton = (Button)findViewById(R.id.calculatePackageRunningTimeRotorSpeedRotorSpinning);
        rotorSpeedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same pattern opens the rotor-speed variant, which asks for tpm and rotor
                // speed instead of delivery speed.
                Intent intent = new Intent(PackageRunningTimeRotorSpinning.this,PackageRunningTimeRotorSpeedRotorSpinning.class);
                startActivity(intent);
            }
        });
    }
}
