/*
 * Acts as the app's hub: each of its fourteen buttons starts one other activity with a plain
 * explicit intent that carries no extras. All wiring happens once in onCreate, which finds each
 * button in the layout and attaches an anonymous listener. No state is shared between the
 * listeners and nothing is passed back. Unlike the calculator screens, it does not enable the
 * action bar's up button.
 */
package synenor.textilecalculation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Main menu, opened by the splash screen: each button opens one section menu, calculator or
 * information screen.
 */
public class MainActivityTrial extends AppCompatActivity {

    /**
     * Button fields are kept only to attach listeners; no other method reads them.
     */
    Button spinningButton, weavingButton, unitConverterButton, twistButton, countButton, spinplanButton, airflowButton;
    /**
     * The buttons are split across two declarations with no difference in how they are used.
     */
    Button cfmButton, rhButton, fqiConventionalButton, fqiHviButton, fiberQualityIndexButton, fiberQualityIndex1Button, fiberLengthInfoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activity_trial);

        // Each id must exist in activity_main_activity_trial; findViewById returns null otherwise,
        // and the next call would throw.
        spinningButton = (Button) findViewById(R.id.buttonSpinningCalculation);
        spinningButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // MainActivityTrial.this is needed because a plain this inside the anonymous
                // listener is the listener, not a Context.
                Intent myIntent = new Intent(MainActivityTrial.this, SpinningCalculationTrial.class);
                // startActivity without finish keeps the menu on the back stack, so Back returns
                // here from the opened screen.
                MainActivityTrial.this.startActivity(myIntent);
            }
        });

        weavingButton = (Button) findViewById(R.id.buttonWeavingKnitting);
        weavingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // AddedScreensTest pairs each button id with its target class, so renaming either
                // side needs that table updated too.
                Intent myIntent = new Intent(MainActivityTrial.this, WeavingandKnittingActivty.class);
                MainActivityTrial.this.startActivity(myIntent);
            }
        });

        unitConverterButton = (Button) findViewById(R.id.buttonUnitConverter);
        unitConverterButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(MainActivityTrial.this, UnitConverterTrial.class);
                MainActivityTrial.this.startActivity(myIntent);
            }
        });

        twistButton = (Button) findViewById(R.id.buttonTwistCalculation);
        twistButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(MainActivityTrial.this, TwistCalculation.class);
                MainActivityTrial.this.startActivity(myIntent);
            }
        });

        // The count section has its own menu, and CountTest checks that it leads on to the
        // converter.
        countButton = (Button) findViewById(R.id.buttonCountCalculation);
        countButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(MainActivityTrial.this, CountCalculations.class);
                MainActivityTrial.this.startActivity(myIntent);
            }
        });

        spinplanButton = (Button) findViewById(R.id.buttonSpinplan);
        spinplanButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(MainActivityTrial.this, Spinplan.class);
                MainActivityTrial.this.startActivity(myIntent);
            }
        });

        airflowButton = (Button) findViewById(R.id.buttonAirflowConversion);
        airflowButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // AirflowConversionTest exercises the screen opened here: live conversion between
                // three flow units.
                Intent myIntent = new Intent(MainActivityTrial.this, AirflowConversion.class);
                MainActivityTrial.this.startActivity(myIntent);
            }
        });

        cfmButton = (Button) findViewById(R.id.buttonCFMCalculation);
        cfmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // CFMCalculation and RhCalculation, opened by this button and the next, are both
                // covered by CfmAndHumidityTest.
                Intent myIntent = new Intent(MainActivityTrial.this, CFMCalculation.class);
                MainActivityTrial.this.startActivity(myIntent);
            }
        });

        rhButton = (Button) findViewById(R.id.buttonRhCalculation);
        rhButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(MainActivityTrial.this, RhCalculation.class);
                MainActivityTrial.this.startActivity(myIntent);
            }
        });

        fqiConventionalButton = (Button) findViewById(R.id.buttonFQIConventional);
        fqiConventionalButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(MainActivityTrial.this, FQIConventioanlMethod.class);
                MainActivityTrial.this.startActivity(myIntent);
            }
        });

        fqiHviButton = (Button) findViewById(R.id.buttonFQIHVI);
        fqiHviButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(MainActivityTrial.this, FQIHVI.class);
                MainActivityTrial.this.startActivity(myIntent);
            }
        });

        fiberQualityIndexButton = (Button) findViewById(R.id.buttonFiberQualityIndex);
        fiberQualityIndexButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(MainActivityTrial.this, FiberQualityIndex.class);
                MainActivityTrial.this.startActivity(myIntent);
            }
        });

        // The two fibre quality index buttons open two different activities, FiberQualityIndex and
        // FiberQualityIndex1, so their ids must not be swapped.
        fiberQualityIndex1Button = (Button) findViewById(R.id.buttonFiberQualityIndex1);
        fiberQualityIndex1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(MainActivityTrial.this, FiberQualityIndex1.class);
                MainActivityTrial.this.startActivity(myIntent);
            }
        });

        fiberLengthInfoButton = (Button) findViewById(R.id.buttonFiberLengthInfo);
        fiberLengthInfoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(MainActivityTrial.this, FiberLengthGeneralInfo.class);
                MainActivityTrial.this.startActivity(myIntent);
            }
        });
    }
}
