/*
 * Serves as a menu of comber calculations, with one button per calculation. Five buttons start a
 * calculator screen through an explicit Intent, and the other four share showUpgradeDialog, which
 * offers a store page instead of a calculator. No state is kept between clicks; each press builds
 * a fresh Intent or Dialog.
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

public class ComberActivity extends AppCompatActivity {

    /**
     * Nine buttons in all, each assigned and given its listener in onCreate.
     */
    Button productionButton, lapformerProductionButton, battWeightButton, numberOfFibersButton, totalDraftButton, noilPercentageButton, comberEfficiencyButton, nepRemovalButton, countCorrectionButton;
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comber);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Each findViewById lookup needs the layout set just above; calling it before
        // setContentView would return null and the listener call would throw.
        productionButton = (Button) findViewById(R.id.buttonproduction);
        productionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Intent is built per click, so repeated presses can stack several copies of
                // the same calculator screen.
                Intent i = new Intent(ComberActivity.this, ComberProductionCalculation.class);
                startActivity(i);

            }
        });

        lapformerProductionButton = (Button) findViewById(R.id.buttonlapformerproduction);
        lapformerProductionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ComberActivity.this, LapformerProductionCalculation.class);
                startActivity(i);

            }
        });

        battWeightButton = (Button) findViewById(R.id.buttonbattweight);
        battWeightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ComberActivity.this, BattweightCalculation.class);
                startActivity(i);

            }
        });

        numberOfFibersButton = (Button) findViewById(R.id.buttonnumberoffibers);
        numberOfFibersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ComberActivity.this, BattNumberoffiberinCrosssection.class);
                startActivity(i);

            }
        });

        totalDraftButton = (Button) findViewById(R.id.buttontotaldraft);
        totalDraftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ComberActivity.this, ComberTotalDraftDrafting.class);
                startActivity(i);

            }
        });

        // This button and the three after it open the same upgrade dialog rather than a calculator
        // screen.
        noilPercentageButton = (Button) findViewById(R.id.buttonnoilpercentage);
        noilPercentageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpgradeDialog();
            }
        });

        comberEfficiencyButton = (Button) findViewById(R.id.buttoncomberefficiency);
        comberEfficiencyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpgradeDialog();
            }
        });

        nepRemovalButton = (Button) findViewById(R.id.buttonNepRemoval);
        nepRemovalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpgradeDialog();
            }
        });

        countCorrectionButton = (Button) findViewById(R.id.buttonCountCorrection);
        countCorrectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpgradeDialog();
            }
        });
    }

    // Offers the paid version's store page; falls back to the market scheme when no browser handles the web link
    private void showUpgradeDialog() {

        // A new Dialog is built on every call, and the upgrade button below does not dismiss it.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_example);

        // The button is looked up through the dialog, not the activity, because it lives in the
        // popup layout set on the line before.
        Button upgradeButton = (Button) dialog.findViewById(R.id.upgradebutton);
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=example.textilecalculation.paid")));
                } catch (ActivityNotFoundException anfe) {
                    // Only the first startActivity is guarded; if the market scheme also has no
                    // handler, that exception leaves this listener uncaught.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "example.textilecalculation.paid")));
                }


            }
        });

        // The dialog stays open after the store page starts.
        dialog.show();
    }
}
