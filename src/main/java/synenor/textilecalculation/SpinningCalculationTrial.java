/*
 * Acts as a menu screen. onCreate sets the layout, then gives six buttons listeners that each
 * start one stage screen through an explicit Intent. A seventh button opens a dialog whose button
 * sends the user to a store listing: first as a web address, then through the market scheme.
 * setContentView has to run before any findViewById, because each lookup searches the inflated
 * layout.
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

public class SpinningCalculationTrial extends AppCompatActivity {

    Button blowroomButton, drawframeButton, comberButton, speedframeButton, ringframeButton, rotorspinningButton, popupButton;


    /**
     * Kept as a Context so that showUpgradeDialog can build a Dialog on the activity without
     * writing SpinningCalculationTrial.this.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spinning_calculation_trial);




        // Each id must exist in activity_spinning_calculation_trial. If one is missing,
        // findViewById returns null and the setOnClickListener call below throws.
        blowroomButton = (Button) findViewById(R.id.button1);


        blowroomButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The explicit Intent names the target class directly, so the activity must be
                // declared for the app, or startActivity throws ActivityNotFoundException.
                Intent myIntent = new Intent(SpinningCalculationTrial.this, BlowroomActivity.class);
                SpinningCalculationTrial.this.startActivity(myIntent);
            }


        });







        drawframeButton = (Button) findViewById(R.id.button3);


        drawframeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(SpinningCalculationTrial.this, DrawframeActivity.class);
                SpinningCalculationTrial.this.startActivity(myIntent);
            }


        });

        comberButton = (Button) findViewById(R.id.button4);


        comberButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(SpinningCalculationTrial.this, ComberActivity.class);
                SpinningCalculationTrial.this.startActivity(myIntent);
            }


        });

        speedframeButton = (Button) findViewById(R.id.button5);


        speedframeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(SpinningCalculationTrial.this, SpeedframeActivity.class);
                SpinningCalculationTrial.this.startActivity(myIntent);
            }


        });

        ringframeButton = (Button) findViewById(R.id.button6);


        ringframeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(SpinningCalculationTrial.this, RingframeActivity.class);
                SpinningCalculationTrial.this.startActivity(myIntent);
            }


        });

        rotorspinningButton = (Button) findViewById(R.id.button7);


        rotorspinningButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(SpinningCalculationTrial.this, RotorspinningActivity.class);
                SpinningCalculationTrial.this.startActivity(myIntent);
            }


        });


        popupButton = (Button) findViewById(R.id.button8);


        popupButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                showUpgradeDialog();
            }
        });
    }

    private void showUpgradeDialog() {
        // A fresh Dialog is built on every click, so its layout and listener are set up again each
        // time and nothing carries over between showings.
        final Dialog dialog = new Dialog(context);

        dialog.setContentView(R.layout.popup_example);

        // Looked up on the dialog rather than the activity, because the upgrade button lives in
        // popup_example, which was set as the dialog's content just above.
        Button dialogbutton = (Button) dialog.findViewById(R.id.upgradebutton);

        dialogbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                try {
                    // The web address is tried first. Only if no installed activity can view it
                    // does the catch retry with the market URI. If that also has no handler, the
                    // exception escapes onClick.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.textilecalc.paid")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.textilecalc.paid")));
                }
            }
        });


        dialog.show();


    }


}
