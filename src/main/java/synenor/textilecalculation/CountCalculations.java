/*
 * Menu screen with two buttons. One opens the ConvertCount activity; the other opens a dialog
 * whose button sends the user to a store page for a paid edition.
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

public class CountCalculations extends AppCompatActivity {
    Button convertButton, calculateButton;
    /**
     * Lets the dialog be created with the activity as its context from inside the listener code.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_calculations);

        convertButton = (Button) findViewById(R.id.ConvertCount);
        convertButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CountCalculations.this, ConvertCount.class);
                startActivity(intent);
            }
        });

        calculateButton = (Button) findViewById(R.id.CalculateCount);
        calculateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showUpgradeDialog();
            }
        });
    }


    /**
     * Builds a new dialog from popup_example on every call and wires its button before showing it.
     */
    private void showUpgradeDialog() {
        final Dialog upgradeDialog = new Dialog(context);
        upgradeDialog.setContentView(R.layout.popup_example);

        Button upgradeButton = (Button) upgradeDialog.findViewById(R.id.upgradebutton);

        upgradeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Tries the web store page first. If no app handles that VIEW intent, the
                    // ActivityNotFoundException leads to a second attempt with a market-scheme
                    // URI.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.textilecalc.paid")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.textilecalc.paid")));
                }
            }
        });

        upgradeDialog.show();
    }
}
