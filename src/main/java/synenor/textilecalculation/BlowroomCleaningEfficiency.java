/*
 * Calculates a cleaning efficiency percentage from the trash weight at feed and at delivery when
 * the calculate button is tapped, and shows its formula in a dialog on request. Both input fields
 * are read only at that moment, stripped of commas and parsed. Empty or unparsable input produces
 * a toast and keeps the previous result. The formula dialog does not depend on the inputs.
 */
package synenor.textilecalculation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;

//takes feeding and delivery waste to find blowroom cleaning efficiency
public class BlowroomCleaningEfficiency extends AppCompatActivity {

    /**
     * Used as the dialog's context inside the anonymous listener, where this would refer to the
     * listener.
     */
    final Context context = this;
    EditText feedTrashInput;
    EditText deliveryTrashInput;

    Button calculateButton;
    Button formulaButton;

    TextView efficiencyAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blowroom_cleaning_efficiecy);

        //for enabling toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        feedTrashInput = (EditText) findViewById(R.id.inputFeedTrashweightBlowroomCleaningEfficiecy);

        // Commas in the field are stripped before parsing in the click handler, so grouped numbers
        // still parse.
        feedTrashInput.addTextChangedListener(new ThousandsSeparatorWatcher(feedTrashInput));

        deliveryTrashInput = (EditText) findViewById(R.id.inputDeliveryTrashweightBlowroomCleaningEfficiency);

        deliveryTrashInput.addTextChangedListener(new ThousandsSeparatorWatcher(deliveryTrashInput));

        efficiencyAnswer = (TextView) findViewById(R.id.answerBlowroomCleaningEfficency);

        calculateButton = (Button) findViewById(R.id.calculateBlowroomCleaningEfficiency);


        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double feed = 0.0;
                double delivery = 0.0;

                // An empty field shows a toast and nothing is computed.
                if (feedTrashInput.getText().toString().isEmpty() || deliveryTrashInput.getText().toString().isEmpty()) {

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();

                    return;
                } else {

                    try {
                        // If the first field parses and the second does not, the catch still
                        // returns before any calculation, so neither value is used.
                        feed = Double.parseDouble(feedTrashInput.getText().toString().replaceAll(",", ""));
                        delivery = Double.parseDouble(deliveryTrashInput.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // The drop from feed to delivery as a share of feed: feed 200 and delivery 150
                // give (50 / 200) × 100 = 25.00. A delivery above feed gives a negative figure,
                // and a feed of 0 makes the double division yield infinity or NaN rather than
                // throw.
                double efficiency = ((feed - delivery) / feed) * 100.00;//formulated calculation answer in percentage

                //for rounding off to 2 decimal points
                NumberFormat formatter = NumberFormat.getNumberInstance();
                formatter.setMinimumFractionDigits(2);
                formatter.setMaximumFractionDigits(2);

                // Shown as a bare number with exactly two decimals in the device locale; no
                // percent sign is added.
                efficiencyAnswer.setText("" + formatter.format(efficiency));
            }
        });


        formulaButton = (Button) findViewById(R.id.formulaBlowroomCleaningEfficiency);


        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A new dialog from the shared formula layout on each tap, captured as final so
                // the OK listener can dismiss it.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//to supress title bar
                dialog.setContentView(R.layout.layout_formula);//layout

                //setting title
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.BlowroomCleaningEfficiency);

                //setting image
                ImageView image = (ImageView) dialog.findViewById(R.id.test_image);
                image.setImageResource(R.drawable.blowroomcleaningefficiency);

                //setting text
                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.Formula_BlowroomCleaningEfficiency);//in string xml file

                //setting button ok
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();


            }
        });

    }
}
