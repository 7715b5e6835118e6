/*
 * Menu screen for rotor-spinning calculations. Three buttons start their calculator activities
 * with explicit intents. The other three buttons all call one helper that shows an upgrade dialog.
 * That dialog's button opens a store listing, trying a web URL first and a market: URI second. The
 * activity keeps no state beyond view references and its own context.
 */
package synenor.textilecalculation;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class RotorspinningActivity extends AppCompatActivity {
    Button mainDraftButton;
    Button deliverySpeedButton;
    Button productionButton;
    Button packageRunningTimeButton;
    Button yarnLengthButton;
    Button numberOfDoffsButton;
    /**
     * The activity itself, used as the dialog context in showUpgradeDialog; inside an anonymous
     * listener, `this` would refer to the listener instead.
     */
    final Context context = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotorspinning);
        //enable the back button on the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        mainDraftButton = (Button) findViewById(R.id.buttonMainDraftRotorSpinning);

        mainDraftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Explicit intent to a calculator screen; each tap pushes a new instance onto the
                // back stack, because no launch flags are set.
                Intent i = new Intent(RotorspinningActivity.this, MainDraftRotorSpinning.class);
                startActivity(i);
            }
        });

        deliverySpeedButton = (Button) findViewById(R.id.buttonDeliverySpeedRotorSpinning);

        deliverySpeedButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(RotorspinningActivity.this, DeliverySpeedRotorSpinning.class);
                startActivity(i);
            }
        });

        productionButton = (Button) findViewById(R.id.buttonProductionRotorSpinning);

        productionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(RotorspinningActivity.this, ProductionCalculationRotorSpinning.class);
                startActivity(i);
            }
        });

        packageRunningTimeButton = (Button) findViewById(R.id.buttonPackageRunningTimeRotorSpinning);

        packageRunningTimeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // This button, like the two below it, shares showUpgradeDialog instead of starting
                // a calculator activity.
                showUpgradeDialog();
            }
        });


        yarnLengthButton = (Button) findViewById(R.id.buttonYarnLengthperPackageRotorSpinning);

        yarnLengthButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                showUpgradeDialog();
            }
        });

        numberOfDoffsButton = (Button) findViewById(R.id.buttonNumberofDoffsRotorSpinning);

        numberOfDoffsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showUpgradeDialog();
            }
        });



    }
    //Function for the show upgrade dialog
    private void showUpgradeDialog() {

        // custom dialog
        final Dialog dialog = new Dialog(context);

        // Unlike the formula dialogs elsewhere, no FEATURE_NO_TITLE request is made before the
        // content is set.
        dialog.setContentView(R.layout.popup_example);
        // Upgrade button opens the paid app's store page
        Button upgrade_tab = (Button) dialog.findViewById(R.id.upgradebutton);
        upgrade_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries the https store URL first; if no installed app can handle it,
                    // startActivity throws ActivityNotFoundException, and the catch retries with
                    // the market: scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.paid" )));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.paid")));
                }

            }
        });

        // The upgrade button does not dismiss the dialog, so it stays open until the user cancels
        // it with back or an outside touch.
        dialog.show();

    }

}
