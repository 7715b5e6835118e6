/*
 * Computes ring-frame draft as yarn count divided by roving hank and shows it with two decimals.
 * onCreate attaches watchers to both inputs and wires a formula button that opens an explanatory
 * dialog. The calculate button checks that both fields are filled, parses them with commas
 * removed, and writes the quotient. On empty or unparsable input it shows a toast and leaves the
 * previous answer unchanged.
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

public class RingframeDraftCalculation extends AppCompatActivity {
    /**
     * Both inputs are read only inside the calculate listener.
     */
    EditText rovingHankInput, yarnCountInput;
    TextView answer;
    Button calculateButton, formulaButton;
    /**
     * The activity, captured so the formula dialog can be built inside an anonymous listener.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringframe_draft_calculation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        rovingHankInput= (EditText) findViewById(R.id.inputRovingHankRingframeDraftCalculater);
        // Each watcher is attached right after its field is found, so it is in place before any
        // user input arrives.
        rovingHankInput.addTextChangedListener(new ThousandsSeparatorWatcher(rovingHankInput));
        yarnCountInput= (EditText) findViewById(R.id.inputYarnCountRingframeDraftCalculation);
        yarnCountInput.addTextChangedListener(new ThousandsSeparatorWatcher(yarnCountInput));

        answer= (TextView) findViewById(R.id.answerRingframeDraftCalculater);
        calculateButton= (Button) findViewById(R.id.calculateRingframeDraftCalculater);
        formulaButton= (Button) findViewById(R.id.formulaRingframeDraftCalculater);

        formulaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog= new Dialog(context);
                // Must come before setContentView, because window features cannot be requested
                // after content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_formula);
                TextView title= (TextView)dialog.findViewById(R.id.title);
                title.setText(R.string.RingframeDraftCalculater);
                ImageView image = (ImageView) dialog.findViewById(R.id.test_image);
                image.setImageResource(R.drawable.ringframedraft);
                TextView text= (TextView)dialog.findViewById(R.id.text);
                text.setText(R.string.Formula_RingframeDraftCalculater);
                // The dialog is final so this nested listener can close exactly the dialog it
                // belongs to.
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

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // draft needs no default because it is assigned only after both parses succeed.
                // Every failure path returns before reaching that point.
                double rovingHank=0, yarnCount=0,draft;

                // Either empty field stops the calculation before parsing, with the same toast
                // used for bad numbers.
                if(rovingHankInput.getText().toString().isEmpty() || yarnCountInput.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                    return;
                }
                else {
                    try {
                        // Commas are stripped, so "1,200" parses as 1200. Any other non-numeric
                        // text throws and leads to the toast and return.
                        rovingHank = Double.parseDouble(rovingHankInput.getText().toString().replaceAll(",", ""));
                        yarnCount = Double.parseDouble(yarnCountInput.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // Example: count 30 with roving hank 1.2 gives 25.0, shown as "25.00". A roving
                // hank of 0 gives Infinity for a non-zero count and NaN for a zero count, rather
                // than an exception.
                draft= yarnCount/rovingHank;
                NumberFormat formatter = NumberFormat.getNumberInstance();
                formatter.setMinimumFractionDigits(2);
                formatter.setMaximumFractionDigits(2);
                // Concatenating with "" just makes a String from the formatted text. The result
                // replaces whatever answer was shown before.
                answer.setText(""+formatter.format(draft));
            }
        });


    }
}
