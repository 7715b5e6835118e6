/*
 * Serves as a menu of drawframe calculations. onCreate binds five buttons: three start separate
 * calculator screens through explicit intents, and the other two both call showUpgradeDialog
 * instead of opening a screen. The dialog offers one button that opens a store page for another
 * app. It tries a web address first, and falls back to a market-scheme address when no app can
 * handle the web one.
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

public class DrawframeActivity extends AppCompatActivity {


    Button productionButton;
    Button draftButton;
    Button fiberXSectionButton;
    Button percentCalculationButton;
    Button countCorrectionButton;

/**
 * The activity itself, kept as the Context passed to the Dialog built in showUpgradeDialog.
 */
final Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawframe);

        //Enable home button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // These lookups rely on setContentView having run just above, so each id must exist in the
        // activity_drawframe layout.
        productionButton= (Button) findViewById(R.id.buttonproduction);
        productionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent( DrawframeActivity.this, DrawframeProduction.class);
                startActivity(myIntent);
            }
        });

        draftButton=(Button) findViewById(R.id.buttondraft);
        draftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent( DrawframeActivity.this, DrawfarmeDraftcalculation.class);
                startActivity(myIntent);
            }
        });

        fiberXSectionButton=(Button) findViewById(R.id.buttonfiberxsection);
        fiberXSectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent( DrawframeActivity.this, NumberofFiberinCrosssectionDrawframe.class);
                startActivity(myIntent);
            }
        });

        // Percent calculation and count correction have no screen of their own here, so both
        // buttons only show the upgrade dialog.
        percentCalculationButton=(Button) findViewById(R.id.buttonAPercentCalculation);
        percentCalculationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showUpgradeDialog();
            }
        });

        countCorrectionButton=(Button) findViewById(R.id.buttonCountCorrection);
        countCorrectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpgradeDialog();
            }
        });

    }

    private void showUpgradeDialog() {

        // A new Dialog is built on every call, so repeated taps create separate dialog instances
        // rather than reusing one.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_example);


        Button upgradeButton = (Button) dialog.findViewById(R.id.upgradebutton);
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW on the https address opens whatever app handles web links.
                // ActivityNotFoundException means none is installed, so the market-scheme address
                // is tried next with the same action.
                try{
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=example.calculator.paid")));
                }
                catch (ActivityNotFoundException e){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=example.calculator.paid")));
                }
            }
        });
        dialog.show();



    }
}
