/*
 * Menu screen that opens three calculator activities with explicit intents and answers the fourth
 * button with an upgrade dialog instead of a calculator. onCreate binds each button to its own
 * anonymous listener, and showUpgradeDialog builds a fresh dialog on every press.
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

/*this is used as a template for Weaving and Knitting Calculation screen*/
public class WeavingandKnittingActivty extends AppCompatActivity {
    Button gsmButton,warpWeftButton,coverFactorButton,yarnCountButton;
    /**
     * The activity itself, kept as a field and used as the dialog's context in showUpgradeDialog.
     */
    final Context context = this ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weavingand_knitting_activty);
        //setting up the ActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true) ;
        getSupportActionBar().setDisplayShowHomeEnabled(true) ;

        //Intent to GSM Calculation
        gsmButton = (Button)findViewById(R.id.GSMCalculation) ;
        gsmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explicit intent names the target class directly. The qualified
                // WeavingandKnittingActivty.this is needed because plain this inside the listener
                // is the listener, not the activity.
                Intent gsmintent = new Intent(WeavingandKnittingActivty.this,GSMCalculationWeavingCalculation.class) ;
                WeavingandKnittingActivty.this.startActivity(gsmintent) ;
            }
        });

        //Intent to Warp and Weft Calculation
        warpWeftButton = (Button)findViewById(R.id.WarpandWeftCalculation) ;
        warpWeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent warpweftintent =new Intent(WeavingandKnittingActivty.this,WarpandWeftCalculation.class) ;
                WeavingandKnittingActivty.this.startActivity(warpweftintent);
            }
        });

        //Intent to Cloth Cover Factor calculation
        coverFactorButton = (Button)findViewById(R.id.ClothCoverFactor) ;
        coverFactorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent covercalintent =new Intent(WeavingandKnittingActivty.this,CoverFactorWeavingCalculation.class) ;
                WeavingandKnittingActivty.this.startActivity(covercalintent);
            }
        });

        //Yarn Count calculation for knitting shows the upgrade dialog
        yarnCountButton = (Button)findViewById(R.id.YarnCountKnitGSM) ;
        yarnCountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpgradeDialog();
            }
        });
    }

    /**
     * A new Dialog is created and its button listener attached on every call. Nothing here closes
     * the dialog after the store page is opened, so it stays until the user dismisses it.
     */
    private void showUpgradeDialog()
    {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_example);
        final Button upgradeButton = (Button)dialog.findViewById(R.id.upgradebutton) ;
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first URI is an https web address. If no installed activity can view it,
                // startActivity throws ActivityNotFoundException and the second, store-scheme URI
                // is tried.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=example.textilecalculation.paid")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=example.textilecalculation.paid")));
                }
            }
        });
        dialog.show();
    }
}
