/*
 * Serves as a menu screen for ring-frame tools. Three buttons start separate calculator activities
 * with plain explicit intents that carry no extras. The other three buttons do no calculation;
 * each one opens the same upgrade dialog. That dialog's button sends the user to a store listing,
 * first through a web link and then through the store's own URI scheme if no app can open the web
 * link.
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

public class RingframeActivity extends AppCompatActivity {
    /**
     * Only the button references are kept. Each button's behaviour comes entirely from the
     * listener set in onCreate.
     */
    Button produceButton, draftButton, tpiButton, deliverySpeedButton, countCorrectionButton, travelerSpeedButton;
    /**
     * The activity, passed to Dialog when the upgrade popup is built.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringframe);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // Each navigation button starts a new activity instance on every tap, and this screen
        // stays on the back stack beneath it.
        produceButton=(Button)findViewById(R.id.calculateProduction);
        produceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(RingframeActivity.this, RingframeProductionCalculation.class);
                startActivity(intent);
            }
        });

        draftButton=(Button)findViewById(R.id.calculateDraft);
        draftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(RingframeActivity.this, RingframeDraftCalculation.class);
                startActivity(intent);

            }
        });

        tpiButton=(Button)findViewById(R.id.calculateTPI);
        tpiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(RingframeActivity.this, TPICalculation.class);
                startActivity(intent);

            }
        });

        // Delivery speed, count correction and traveller speed all share showUpgradeDialog, so
        // they look identical to the user.
        deliverySpeedButton=(Button) findViewById(R.id.calculateDeliverySpeedRingframe);
        deliverySpeedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpgradeDialog();

            }
        });

        countCorrectionButton=(Button) findViewById(R.id.countCorrectionRing);
        countCorrectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpgradeDialog();
            }
        });

        travelerSpeedButton=(Button) findViewById(R.id.Travelerspeedring);
        travelerSpeedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpgradeDialog();
            }
        });
    }
    /**
     * Creates a new Dialog on every call, so repeated taps can stack several popups. Only the
     * upgrade button inside the popup_example layout is wired up here.
     */
    private void showUpgradeDialog(){
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_example);
        Button upgradeButton= (Button) dialog.findViewById(R.id.upgradebutton);
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries a web store link first. ActivityNotFoundException is thrown when no
                    // installed activity can handle that VIEW intent.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.textilecalculator.paid")));
                }
                catch (ActivityNotFoundException anfe){
                    // The fallback uses the market scheme for the same listing. This second call
                    // is outside the try, so a failure here is not caught.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.textilecalculator.paid")));
                }


            }
        });
        dialog.show();
    }
}
