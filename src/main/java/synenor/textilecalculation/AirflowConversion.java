/*
 * Converts an airflow figure between cubic feet per minute, cubic meters per hour and litres per
 * minute as the user types. onCreate wires three info buttons that each open an explanation
 * dialog, fills the unit spinner and attaches two watchers to the input field. The text watcher
 * and the spinner listener parse the field the same way, pick conversion factors by spinner
 * position and write all three result views. A change to either the text or the selected unit
 * therefore refreshes every result, and a zero or unparsable value shows a dash in each one.
 */
package synenor.textilecalculation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

//spinner choosing from c.f.m, c.m.h, litres per minute
public class AirflowConversion extends AppCompatActivity {

    /**
     * Kept so the anonymous click listeners can build dialogs with the activity as their context,
     * because inside those listeners this refers to the listener.
     */
    final Context context = this;
    EditText flowInput;
    Spinner fromUnitSpinner;

    private Button cfmButton;
    private Button cmhButton;
    private Button lpmButton;

    private TextView cfmAnswer;
    private TextView cmhAnswer;
    private TextView lpmAnswer;
    /**
     * These three fields are written by the second text watcher: previousText before each edit,
     * currentText during it and changedText after it, each a snapshot of the whole field at that
     * moment.
     */
    String currentText = "";//initialising it for coming values part in live changing text
    String previousText = "";//THIS ONE TOO
    String changedText = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airflow_conversion);


        // Shows the up arrow in the action bar; both calls depend on the activity's theme
        // supplying an action bar, since the result of getSupportActionBar is used directly.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        cfmButton = (Button) findViewById(R.id.CFM);//c.f.m button for showing dialog box
        cfmAnswer = (TextView) findViewById(R.id.answerCFM);//result  for cfm
        cmhAnswer = (TextView) findViewById(R.id.answerCMH);//result for c.m.h
        lpmAnswer = (TextView) findViewById(R.id.answerLPM);//result for l.pm


        //if c.f.m button is clicked
        cfmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on every click from the shared explanation layout; the
                // variable is final so the OK listener below can capture and dismiss it.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//to supress title bar
                dialog.setContentView(R.layout.layout_conversionexplanation);//layout

                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.CFM);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.CFMExplanation);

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


        //if c.m.h button is clicked
        cmhButton = (Button) findViewById(R.id.CMH);
        // Same dialog pattern as the CFM button, filled with the CMH title and explanation
        // strings.
        cmhButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//to supress title bar
                dialog.setContentView(R.layout.layout_conversionexplanation);//layout


                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.CMH);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.CMHExplanation);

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


        //if l.p.m button is clicked
        lpmButton = (Button) findViewById(R.id.LPM);
        // Same dialog pattern again, filled with the litres per minute title and explanation
        // strings.
        lpmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//to supress title bar
                dialog.setContentView(R.layout.layout_conversionexplanation);//layout


                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.LPM);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.LPMExplanation);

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



        flowInput = (EditText) findViewById(R.id.inputFlowConverter);

        // Added before the conversion watcher below, so it is the first of the two listeners on
        // this field; the conversion code strips commas before parsing, so grouped text still
        // converts.
        flowInput.addTextChangedListener(new ThousandsSeparatorWatcher(flowInput));

        fromUnitSpinner = (Spinner) findViewById(R.id.spinnerFromFlowConverter);//spinner to get selected item


        //item s for spinner for conversion of flow

        List<String> list = new ArrayList<String>();

        // The order of these entries must match both listeners: position 0 is CFM, 1 is CMH and 2
        // is litres per minute, so reordering or inserting entries changes which factors apply.
        list.add("CFM - Cubic Feets per Minute");
        list.add("CMH - Cubic Meters per Hour");
        list.add("Liters per Minute");


        // custom_simple_spinner styles the closed spinner and custom_spinner_dropdown styles the
        // open list.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.custom_simple_spinner, list);
        dataAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);//customise drop down menu

        fromUnitSpinner.setAdapter(dataAdapter);//connecting the created spinner



        // Drives the live conversion: every edit re-runs the calculation from the text handed to
        // onTextChanged.
        flowInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {

                changedText = flowInput.getText().toString();//getting changed text
            }


            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                previousText = flowInput.getText().toString();//BEFORE IT IS CHANGED
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {


                currentText = flowInput.getText().toString();//getting changed text

                // Read on every edit, so the factors match whatever unit is selected at the moment
                // of typing; if nothing is selected the position is -1, none of the branches below
                // run and the results keep their old text.
                int spinnerPosition = fromUnitSpinner.getSelectedItemPosition();


                // Stays 0.0 when parsing fails, for example on empty text, a lone minus sign or a
                // lone decimal point, which sends every result to the dash branch.
                double changefrom = 0.0;

                try {

                    // Double.parseDouble rejects grouping commas, so they are removed first; for
                    // example "1,250.5" becomes "1250.5".
                    String replace = s.toString().replaceAll(",","");//removing comma to parse

                    changefrom = Double.parseDouble(replace);
                } catch (NumberFormatException nfe) {

                }


                //conditionals to find sppinner positions
                if (spinnerPosition == 0) {

                    // Factors from CFM: 1 CFM is taken as 1.699 CMH and 28.328 litres per minute,
                    // so an input of 10 gives 10.00, 16.99 and 283.28.
                    double  cfm = 1.0 * changefrom;
                    double  cmh = 1.699 * changefrom;
                    double  lpm = 28.328 * changefrom;



                    // A zero value, whether typed or left by a failed parse, shows a dash instead
                    // of 0.00; the same test repeats for each of the three results.
                    if (changefrom == 0) {

                        //display a dash
                        cfmAnswer.setText("-");


                    } else {


                        //for rounding off to 2 decimal points
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        // Setting both minimum and maximum to 2 forces exactly two decimals, so 5
                        // shows as 5.00; the instance follows the device locale, so an English
                        // locale shows 28328 as 28,328.00.
                        formatter.setMinimumFractionDigits(2);
                        formatter.setMaximumFractionDigits(2);

                        // The empty-string prefix turns the formatted value into the text for
                        // setText; the same formatting and display repeat for the CMH and litres
                        // results.
                        cfmAnswer.setText("" + formatter.format(cfm));
                    }

                    if (changefrom == 0) {

                        //display a dash
                        cmhAnswer.setText("-");


                    } else {


                        //for rounding off to 2 decimal points
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(2);
                        formatter.setMaximumFractionDigits(2);

                        cmhAnswer.setText("" + formatter.format(cmh));
                    }

                    if (changefrom == 0) {

                        //display a dash
                        lpmAnswer.setText("-");


                    } else {


                        //for rounding off to 2 decimal points
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(2);
                        formatter.setMaximumFractionDigits(2);

                        lpmAnswer.setText("" + formatter.format(lpm));
                    }
                }


                if (spinnerPosition == 1) {

                    // Factors from CMH: an input of 100 gives 58.857 CFM, shown rounded to 58.86,
                    // and 1666.7 litres per minute, shown as 1,666.70 in an English locale.
                    double  cfm = 0.58857 * changefrom;
                    double  cmh = 1.0 * changefrom;
                    double  lpm = 16.667 * changefrom;



                    if (changefrom == 0) {

                        //display a dash
                        cfmAnswer.setText("-");


                    } else {


                        //for rounding off to 2 decimal points
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(2);
                        formatter.setMaximumFractionDigits(2);

                        cfmAnswer.setText("" + formatter.format(cfm));
                    }

                    if (changefrom == 0) {

                        //display a dash
                        cmhAnswer.setText("-");


                    } else {


                        //for rounding off to 2 decimal points
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(2);
                        formatter.setMaximumFractionDigits(2);

                        cmhAnswer.setText("" + formatter.format(cmh));
                    }

                    if (changefrom == 0) {

                        //display a dash
                        lpmAnswer.setText("-");


                    } else {


                        //for rounding off to 2 decimal points
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(2);
                        formatter.setMaximumFractionDigits(2);

                        lpmAnswer.setText("" + formatter.format(lpm));
                    }
                }


                if (spinnerPosition == 2) {

                    // Factors from litres per minute: an input of 100 gives 3.53 CFM and 6.00 CMH,
                    // while the litres result repeats the input as 100.00.
                    double  cfm = 0.0353 * changefrom;
                    double  cmh = 0.0600 * changefrom;
                    double  lpm = 1.0 * changefrom;



                    if (changefrom == 0) {

                        //display a dash
                        cfmAnswer.setText("-");


                    } else {


                        //for rounding off to 2 decimal points
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(2);
                        formatter.setMaximumFractionDigits(2);

                        cfmAnswer.setText("" + formatter.format(cfm));
                    }

                    if (changefrom == 0) {

                        //display a dash
                        cmhAnswer.setText("-");


                    } else {


                        //for rounding off to 2 decimal points
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(2);
                        formatter.setMaximumFractionDigits(2);

                        cmhAnswer.setText("" + formatter.format(cmh));
                    }

                    if (changefrom == 0) {

                        //display a dash
                        lpmAnswer.setText("-");


                    } else {


                        //for rounding off to 2 decimal points
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(2);
                        formatter.setMaximumFractionDigits(2);

                        lpmAnswer.setText("" + formatter.format(lpm));
                    }
                }

            }
        });


        // Recomputes all three results when the unit changes and the text does not, reading the
        // field directly because this callback is not handed any text.
        fromUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // Uses the parent's selected position, which here matches the position argument,
                // so the same 0, 1, 2 mapping as the text watcher applies.
                int spinnerPosition = parent.getSelectedItemPosition();


                String got = "";//to store edited value
                double changefrom = 0.0;

                try {

                    // Same comma stripping and fallback as the text watcher: empty or unparsable
                    // text leaves changefrom at 0.0 and the results show dashes.
                    got = flowInput.getText().toString();
                    String replace = got.replaceAll(",","");//removing comma to parse
                    changefrom = Double.parseDouble(replace);

                } catch (NumberFormatException nfe) {

                }


                // The three branches below repeat the text watcher's factors and formatting, so a
                // change to a factor or to the dash rule has to be made in both listeners to keep
                // typing and unit switching in agreement.
                if (spinnerPosition == 0) {

                    double  cfm = 1.0 * changefrom;
                    double  cmh = 1.699 * changefrom;
                    double  lpm = 28.328 * changefrom;



                    if (changefrom == 0) {

                        //display a dash
                        cfmAnswer.setText("-");


                    } else {


                        //for rounding off to 2 decimal points
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(2);
                        formatter.setMaximumFractionDigits(2);

                        cfmAnswer.setText("" + formatter.format(cfm));
                    }

                    if (changefrom == 0) {

                        //display a dash
                        cmhAnswer.setText("-");


                    } else {


                        //for rounding off to 2 decimal points
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(2);
                        formatter.setMaximumFractionDigits(2);

                        cmhAnswer.setText("" + formatter.format(cmh));
                    }

                    if (changefrom == 0) {

                        //display a dash
                        lpmAnswer.setText("-");


                    } else {


                        //for rounding off to 2 decimal points
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(2);
                        formatter.setMaximumFractionDigits(2);

                        lpmAnswer.setText("" + formatter.format(lpm));
                    }
                }


                if (spinnerPosition == 1) {

                    double  cfm = 0.58857 * changefrom;
                    double  cmh = 1.0 * changefrom;
                    double  lpm = 16.667 * changefrom;



                    if (changefrom == 0) {

                        //display a dash
                        cfmAnswer.setText("-");


                    } else {


                        //for rounding off to 2 decimal points
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(2);
                        formatter.setMaximumFractionDigits(2);

                        cfmAnswer.setText("" + formatter.format(cfm));
                    }

                    if (changefrom == 0) {

                        //display a dash
                        cmhAnswer.setText("-");


                    } else {


                        //for rounding off to 2 decimal points
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(2);
                        formatter.setMaximumFractionDigits(2);

                        cmhAnswer.setText("" + formatter.format(cmh));
                    }

                    if (changefrom == 0) {

                        //display a dash
                        lpmAnswer.setText("-");


                    } else {


                        //for rounding off to 2 decimal points
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(2);
                        formatter.setMaximumFractionDigits(2);

                        lpmAnswer.setText("" + formatter.format(lpm));
                    }
                }


                if (spinnerPosition == 2) {

                    double cfm = 0.0353 * changefrom;
                    double cmh = 0.0600 * changefrom;
                    double lpm = 1.0 * changefrom;


                    if (changefrom == 0) {

                        //display a dash
                        cfmAnswer.setText("-");


                    } else {


                        //for rounding off to 2 decimal points
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(2);
                        formatter.setMaximumFractionDigits(2);

                        cfmAnswer.setText("" + formatter.format(cfm));
                    }

                    if (changefrom == 0) {

                        //display a dash
                        cmhAnswer.setText("-");


                    } else {


                        //for rounding off to 2 decimal points
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(2);
                        formatter.setMaximumFractionDigits(2);

                        cmhAnswer.setText("" + formatter.format(cmh));
                    }

                    if (changefrom == 0) {

                        //display a dash
                        lpmAnswer.setText("-");


                    } else {


                        //for rounding off to 2 decimal points
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(2);
                        formatter.setMaximumFractionDigits(2);

                        lpmAnswer.setText("" + formatter.format(lpm));
                    }

                }
            }

            // Nothing is reset when the selection is cleared, so the results keep their last
            // values.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });
    }
}
