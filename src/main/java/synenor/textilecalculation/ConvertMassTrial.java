/*
 * Converts a mass typed into one field from a chosen source unit into kilograms, pounds, grams,
 * grains and ounces, and shows each result in its own text view. onCreate does all the wiring:
 * five buttons that each open an explanation dialog, the input field with two text watchers, and a
 * spinner whose position picks the source unit. The same five-branch conversion runs from two
 * places: the conversion watcher's onTextChanged when the text changes, and the spinner's
 * onItemSelected when the unit changes. Both parse the input the same way and write the same five
 * answer views, so whichever ran last decides what the screen shows.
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

/**
 * Activity behind the mass converter screen. Every view field below is filled in onCreate from
 * activity_convert_mass_trial, so none of them may be touched before setContentView has run and
 * the lookups have completed.
 */
public class ConvertMassTrial extends AppCompatActivity {

    /**
     * Kept as a field because inside the anonymous click listeners "this" refers to the listener,
     * not the activity, and each Dialog must be built with the activity as its context.
     */
    final Context context = this;

    /**
     * Source-unit selector. Its item position, 0 to 4, is the only thing both conversion paths
     * switch on, and those numbers follow the order in which the categories list is filled in
     * onCreate.
     */
    private Spinner unitSpinner;

    /**
     * These buttons only open explanation dialogs; they take no part in the arithmetic and are
     * held as fields only so their listeners can be set.
     */
    private Button poundsButton;
    private Button kilogramsButton;
    private Button gramsButton;
    private Button grainsButton;
    private Button ounceButton;

    /**
     * The single input field. Its text, with commas removed and parsed as a double, is the value
     * every conversion starts from.
     */
    private EditText massInput;

    /**
     * One result view per target unit. After a conversion each shows either a number with exactly
     * two decimals or "-" when the parsed input is zero.
     */
    private TextView poundsAnswer;
    private TextView kilogramsAnswer;
    private TextView gramsAnswer;
    private TextView grainsAnswer;
    private TextView ounceAnswer;

    /**
     * Snapshots of the input text taken by the conversion watcher in its three callbacks. They
     * start empty and are overwritten on every edit, so between edits they hold only the latest
     * edit's text.
     */
    String currentText = "";
    String textBeforeChange = "";
    String textAfterChange = "";

    /**
     * Sets up the whole screen in one pass. Views are looked up after setContentView, and the
     * answer views are assigned before the conversion watcher and spinner listener are attached,
     * so neither callback can run while an answer field is still null.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert_mass_trial);

        //Setting up the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both calls show the up arrow and home icon in the action bar. They rely on the activity
        // theme supplying an action bar, because getSupportActionBar() returns null when there is
        // none.
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Getting the button and displaying explanation layout
        kilogramsButton = (Button) findViewById(R.id.kilograms);
        // All five unit buttons use the same listener pattern: build a fresh dialog from
        // layout_conversionexplanation, fill its title and body from that unit's string resources,
        // and close it from its OK button. Only the two resource ids differ from button to button.
        kilogramsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new Dialog is created on every tap, so repeated taps each produce their own
                // instance. It is final so the inner OK listener can call dismiss() on it.
                // requestWindowFeature must come before setContentView, because Android refuses
                // window features once content has been set.
                final Dialog dialog = new Dialog(context);
                //Disabling title bar
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                //Set content view from layout file
                dialog.setContentView(R.layout.layout_conversionexplanation);

                //Setting Description
                TextView title = (TextView) dialog.findViewById(R.id.title);
                // The title and text ids belong to the dialog's own layout, so they are looked up
                // on the dialog, not on the activity; looking them up on the activity would find
                // nothing.
                title.setText(R.string.Kilogram);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.KilogramExplanation);

                //Setting the close button
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                // The OK button only dismisses the dialog; nothing the dialog shows feeds back
                // into the converter.
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // show() comes after the title, text and close button are set, so the dialog
                // appears already filled in.
                dialog.show();
            }
        });

        //Getting the button and displaying explanation layout
        poundsButton = (Button) findViewById(R.id.Pounds);
        // Pound explanation: the same steps as the kilogram dialog, with the Pound and
        // PoundExplanation resources.
        poundsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                //Disabling title bar
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                //Set content view from layout file
                dialog.setContentView(R.layout.layout_conversionexplanation);

                //Setting Description
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.Pound);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.PoundExplanation);

                //Setting the close button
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

        //Getting the button and displaying explanation layout
        gramsButton = (Button) findViewById(R.id.Grams);
        // Gram explanation: the same dialog steps, filled from the Grams and GramsExplanation
        // resources.
        gramsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                //Disabling title bar
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                //Set content view from layout file
                dialog.setContentView(R.layout.layout_conversionexplanation);

                //Setting Description
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.Grams);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.GramsExplanation);

                //Setting the close button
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

        //Getting the button and displaying explanation layout
        grainsButton = (Button) findViewById(R.id.Grains);
        // Grain explanation: the same dialog steps, filled from the Grains and GrainsExplanation
        // resources.
        grainsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                //Disabling title bar
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                //Set content view from layout file
                dialog.setContentView(R.layout.layout_conversionexplanation);

                //Setting Description
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.Grains);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.GrainsExplanation);

                //Setting the close button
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

        //Getting the button and displaying explanation layout
        ounceButton = (Button) findViewById(R.id.Ounce);
        // Ounce explanation: the same dialog steps, filled from the Ounce and OunceExplanation
        // resources.
        ounceButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                //Disabling title bar
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                //Set content view from layout file
                dialog.setContentView(R.layout.layout_conversionexplanation);

                //Setting Description
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.Ounce);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.OunceExplanation);

                //Setting the close button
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

        //Getting the user input
        massInput = (EditText) findViewById(R.id.inputMassConverter);
        // Registered before the conversion watcher, so on each edit this watcher is notified
        // first; its behaviour lives in ThousandsSeparatorWatcher. Both parse steps below strip
        // commas, so input that contains commas still converts.
        massInput.addTextChangedListener(new ThousandsSeparatorWatcher(massInput));

        // All five result views are looked up here, before the conversion listeners below are
        // attached. Each id must exist in the layout, or the first setText on that view fails.
        kilogramsAnswer = (TextView) findViewById(R.id.answerKilograms);
        poundsAnswer = (TextView) findViewById(R.id.answerPounds);
        gramsAnswer = (TextView) findViewById(R.id.answerGrams);
        grainsAnswer = (TextView) findViewById(R.id.answerGrains);
        ounceAnswer = (TextView) findViewById(R.id.answerOunce);

        unitSpinner = (Spinner) findViewById(R.id.spinnerFromMassConverter);
        //the different units available to select.
        List<String> categories = new ArrayList<String>();
        // The order of these labels fixes the positions the conversions test: Kilograms 0, Pounds
        // 1, Grams 2, Grains 3, Ounce 4. Reordering or inserting a label would send input through
        // the wrong factors unless the if-branches in both listeners are renumbered to match.
        categories.add("Kilograms");
        categories.add("Pounds");
        categories.add("Grams");
        categories.add("Grains");
        categories.add("Ounce");
        //Creating the adapter.
        ArrayAdapter<String> dataAdapterUnitSpinner = new ArrayAdapter<String>(this, R.layout.custom_simple_spinner, categories);
        //setting the drop down layout.
        dataAdapterUnitSpinner.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        // Collapsed items use custom_simple_spinner and the open list uses
        // custom_spinner_dropdown. Attaching the adapter is what gives the spinner a selected
        // position for the conversions to read.
        unitSpinner.setAdapter(dataAdapterUnitSpinner);

        // Conversion watcher: recomputes all five answers on every change to the input text while
        // a unit is selected. It reads the unit at the moment of the edit, so a later unit change
        // is handled by the spinner listener, not here.
        massInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Records the field text as it was just before the edit is applied.
                textBeforeChange = massInput.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Records the field text after the edit, then reads the current unit; both are
                // read fresh on each keystroke rather than cached.
                currentText = massInput.getText().toString();
                // getSelectedItemPosition returns AdapterView.INVALID_POSITION (-1) when nothing
                // is selected. In that case no branch below matches and the answer views keep
                // their previous text.
                int unitSpinnerSelected = unitSpinner.getSelectedItemPosition(); //this gives me the index of what has been selected

                double massValue;

                // Parses the new text with every comma removed, e.g. "1,250.5" becomes "1250.5"
                // and parses to 1250.5. Empty text, a lone "-" or ".", or any other string
                // Double.parseDouble rejects throws NumberFormatException and is treated as 0.0,
                // which every branch then shows as "-".
                try {
                    massValue = Double.parseDouble(s.toString().replaceAll(",",""));
                } catch (NumberFormatException e) {
                    massValue = 0.0;
                }

                //Called when selected conversion is kilograms
                if (unitSpinnerSelected == 0) {
                    // Worked example for an input of 2 kg: 4.41 lb, 2,000.00 g, 30,864.72 grains
                    // (from 30864.716) and 70.55 oz (from 70.548).
                    double kilogramsToPounds = massValue * 2.205;
                    // Exactly one of the five branches runs per call, chosen by the spinner
                    // position. Each branch multiplies massValue by a fixed literal factor for
                    // each target, including a factor of 1 for its own unit, so the source unit's
                    // answer simply echoes the input with two decimals.
                    double kilogramsToGrams = massValue * 1000;
                    double kilogramsToGrains = massValue * 15432.358;
                    double kilogramsToKilograms = massValue * 1;
                    double kilogramsToOunce = massValue * 35.274;

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        kilogramsAnswer.setText("-");
                    } else {
                        // getNumberInstance uses the device's default locale, so the grouping and
                        // decimal symbols follow it. Setting both minimum and maximum fraction
                        // digits to 2 forces exactly two decimals: 2 becomes "2.00" and 30864.716
                        // becomes "30,864.72" in an English locale.
                        NumberFormat kilogramsAnswered = NumberFormat.getNumberInstance();
                        kilogramsAnswered.setMinimumFractionDigits(2);
                        kilogramsAnswered.setMaximumFractionDigits(2);
                        kilogramsAnswer.setText("" + kilogramsAnswered.format(kilogramsToKilograms));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        // Pounds answer: same zero rule. For 2 kg the product is 4.41 and is shown
                        // as "4.41".
                        poundsAnswer.setText("-");
                    } else {
                        NumberFormat poundsAnswered = NumberFormat.getNumberInstance();
                        poundsAnswered.setMinimumFractionDigits(2);
                        poundsAnswered.setMaximumFractionDigits(2);
                        poundsAnswer.setText("" + poundsAnswered.format(kilogramsToPounds));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        // Grams answer: 2 kg gives 2000.0, and grouping adds the separator, giving
                        // "2,000.00" in an English locale.
                        gramsAnswer.setText("-");
                    } else {
                        NumberFormat gramsAnswered = NumberFormat.getNumberInstance();
                        gramsAnswered.setMinimumFractionDigits(2);
                        gramsAnswered.setMaximumFractionDigits(2);
                        gramsAnswer.setText("" + gramsAnswered.format(kilogramsToGrams));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        grainsAnswer.setText("-");
                    } else {
                        NumberFormat grainsAnswered = NumberFormat.getNumberInstance();
                        grainsAnswered.setMinimumFractionDigits(2);
                        grainsAnswered.setMaximumFractionDigits(2);
                        grainsAnswer.setText("" + grainsAnswered.format(kilogramsToGrains));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        // Ounce answer: the 35.274 factor gives 70.548 for 2 kg, which is rounded
                        // to "70.55".
                        ounceAnswer.setText("-");
                    } else {
                        NumberFormat ounceAnswered = NumberFormat.getNumberInstance();
                        ounceAnswered.setMinimumFractionDigits(2);
                        ounceAnswered.setMaximumFractionDigits(2);
                        ounceAnswer.setText("" + ounceAnswered.format(kilogramsToOunce));
                    }
                }

                //Called when selected conversion is pounds
                if (unitSpinnerSelected == 1) {
                    // Every target has its own literal factor rather than being derived from
                    // another result, so editing one factor changes only that one answer. The same
                    // literal also appears in the spinner listener and must be kept equal there.
                    double poundsToKilograms = massValue * 0.454;
                    double poundsToPounds = massValue * 1;
                    double poundsToGrams = massValue * 453.592;
                    double poundsToGrains = massValue * 7000;
                    double poundsToOunce = massValue * 16;

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        // A zero input clears every answer to "-" instead of showing "0.00",
                        // matching the kilogram branch.
                        kilogramsAnswer.setText("-");
                    } else {
                        NumberFormat kilogramsAnswered = NumberFormat.getNumberInstance();
                        kilogramsAnswered.setMinimumFractionDigits(2);
                        kilogramsAnswered.setMaximumFractionDigits(2);
                        kilogramsAnswer.setText("" + kilogramsAnswered.format(poundsToKilograms));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        poundsAnswer.setText("-");
                    } else {
                        NumberFormat poundsAnswered = NumberFormat.getNumberInstance();
                        poundsAnswered.setMinimumFractionDigits(2);
                        poundsAnswered.setMaximumFractionDigits(2);
                        // The pounds answer echoes the input through the factor 1, so typing 3
                        // shows "3.00".
                        poundsAnswer.setText("" + poundsAnswered.format(poundsToPounds));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        gramsAnswer.setText("-");
                    } else {
                        NumberFormat gramsAnswered = NumberFormat.getNumberInstance();
                        gramsAnswered.setMinimumFractionDigits(2);
                        gramsAnswered.setMaximumFractionDigits(2);
                        gramsAnswer.setText("" + gramsAnswered.format(poundsToGrams));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        grainsAnswer.setText("-");
                    } else {
                        NumberFormat grainsAnswered = NumberFormat.getNumberInstance();
                        grainsAnswered.setMinimumFractionDigits(2);
                        grainsAnswered.setMaximumFractionDigits(2);
                        grainsAnswer.setText("" + grainsAnswered.format(poundsToGrains));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        ounceAnswer.setText("-");
                    } else {
                        NumberFormat ounceAnswered = NumberFormat.getNumberInstance();
                        ounceAnswered.setMinimumFractionDigits(2);
                        ounceAnswered.setMaximumFractionDigits(2);
                        ounceAnswer.setText("" + ounceAnswered.format(poundsToOunce));
                    }
                }

                //Called when selected conversion is grams
                if (unitSpinnerSelected == 2) {
                    double gramsToKilograms = massValue * 0.001;
                    double gramsToPounds = massValue * 0.002205;
                    double gramsToGrams = massValue * 1;
                    double gramsToGrains = massValue * 15.432;
                    double gramsToOunce = massValue * 0.0353;

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        kilogramsAnswer.setText("-");
                    } else {
                        NumberFormat kilogramsAnswered = NumberFormat.getNumberInstance();
                        kilogramsAnswered.setMinimumFractionDigits(2);
                        kilogramsAnswered.setMaximumFractionDigits(2);
                        // Inputs under 5 g make the kilogram product smaller than 0.005, so it is
                        // shown as "0.00" rather than "-": the dash depends only on massValue
                        // being zero.
                        kilogramsAnswer.setText("" + kilogramsAnswered.format(gramsToKilograms));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        poundsAnswer.setText("-");
                    } else {
                        NumberFormat poundsAnswered = NumberFormat.getNumberInstance();
                        poundsAnswered.setMinimumFractionDigits(2);
                        poundsAnswered.setMaximumFractionDigits(2);
                        poundsAnswer.setText("" + poundsAnswered.format(gramsToPounds));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        gramsAnswer.setText("-");
                    } else {
                        NumberFormat gramsAnswered = NumberFormat.getNumberInstance();
                        gramsAnswered.setMinimumFractionDigits(2);
                        gramsAnswered.setMaximumFractionDigits(2);
                        gramsAnswer.setText("" + gramsAnswered.format(gramsToGrams));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        grainsAnswer.setText("-");
                    } else {
                        NumberFormat grainsAnswered = NumberFormat.getNumberInstance();
                        grainsAnswered.setMinimumFractionDigits(2);
                        grainsAnswered.setMaximumFractionDigits(2);
                        grainsAnswer.setText("" + grainsAnswered.format(gramsToGrains));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        ounceAnswer.setText("-");
                    } else {
                        NumberFormat ounceAnswered = NumberFormat.getNumberInstance();
                        ounceAnswered.setMinimumFractionDigits(2);
                        ounceAnswered.setMaximumFractionDigits(2);
                        ounceAnswer.setText("" + ounceAnswered.format(gramsToOunce));
                    }
                }


                //Called when selected conversion is grains
                if (unitSpinnerSelected == 3) {
                    double grainsToKilograms = massValue * 0.0000648;
                    double grainsToPounds = massValue * 0.000143;
                    double grainsToGrams = massValue * 0.0648;
                    double grainsToGrains = massValue * 1;
                    double grainsToOunce = massValue * 0.00229;

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        // With the grains factors, small inputs often produce tiny products; 10
                        // grains gives 0.000648 kg, shown as "0.00" because only two decimals are
                        // kept.
                        kilogramsAnswer.setText("-");
                    } else {
                        NumberFormat kilogramsAnswered = NumberFormat.getNumberInstance();
                        kilogramsAnswered.setMinimumFractionDigits(2);
                        kilogramsAnswered.setMaximumFractionDigits(2);
                        kilogramsAnswer.setText("" + kilogramsAnswered.format(grainsToKilograms));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        poundsAnswer.setText("-");
                    } else {
                        NumberFormat poundsAnswered = NumberFormat.getNumberInstance();
                        poundsAnswered.setMinimumFractionDigits(2);
                        poundsAnswered.setMaximumFractionDigits(2);
                        poundsAnswer.setText("" + poundsAnswered.format(grainsToPounds));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        gramsAnswer.setText("-");
                    } else {
                        NumberFormat gramsAnswered = NumberFormat.getNumberInstance();
                        gramsAnswered.setMinimumFractionDigits(2);
                        gramsAnswered.setMaximumFractionDigits(2);
                        gramsAnswer.setText("" + gramsAnswered.format(grainsToGrams));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        grainsAnswer.setText("-");
                    } else {
                        NumberFormat grainsAnswered = NumberFormat.getNumberInstance();
                        grainsAnswered.setMinimumFractionDigits(2);
                        grainsAnswered.setMaximumFractionDigits(2);
                        grainsAnswer.setText("" + grainsAnswered.format(grainsToGrains));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        ounceAnswer.setText("-");
                    } else {
                        NumberFormat ounceAnswered = NumberFormat.getNumberInstance();
                        ounceAnswered.setMinimumFractionDigits(2);
                        ounceAnswered.setMaximumFractionDigits(2);
                        ounceAnswer.setText("" + ounceAnswered.format(grainsToOunce));
                    }
                }


                //Called when selected conversion is ounce
                if (unitSpinnerSelected == 4) {
                    double ounceToKilograms = massValue * 0.02835;
                    double ounceToPounds = massValue * 0.0625;
                    double ounceToGrams = massValue * 28.35;
                    double ounceToGrains = massValue * 437.5;
                    double ounceToOunce = massValue * 1;

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        kilogramsAnswer.setText("-");
                    } else {
                        NumberFormat kilogramsAnswered = NumberFormat.getNumberInstance();
                        kilogramsAnswered.setMinimumFractionDigits(2);
                        kilogramsAnswered.setMaximumFractionDigits(2);
                        kilogramsAnswer.setText("" + kilogramsAnswered.format(ounceToKilograms));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        poundsAnswer.setText("-");
                    } else {
                        NumberFormat poundsAnswered = NumberFormat.getNumberInstance();
                        poundsAnswered.setMinimumFractionDigits(2);
                        poundsAnswered.setMaximumFractionDigits(2);
                        poundsAnswer.setText("" + poundsAnswered.format(ounceToPounds));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        gramsAnswer.setText("-");
                    } else {
                        NumberFormat gramsAnswered = NumberFormat.getNumberInstance();
                        gramsAnswered.setMinimumFractionDigits(2);
                        gramsAnswered.setMaximumFractionDigits(2);
                        // Ounce-to-grams product: 28.35 per ounce, so 8 oz gives 226.8 and is
                        // shown with two decimals as "226.80".
                        gramsAnswer.setText("" + gramsAnswered.format(ounceToGrams));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        grainsAnswer.setText("-");
                    } else {
                        NumberFormat grainsAnswered = NumberFormat.getNumberInstance();
                        grainsAnswered.setMinimumFractionDigits(2);
                        grainsAnswered.setMaximumFractionDigits(2);
                        grainsAnswer.setText("" + grainsAnswered.format(ounceToGrains));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        ounceAnswer.setText("-");
                    } else {
                        NumberFormat ounceAnswered = NumberFormat.getNumberInstance();
                        ounceAnswered.setMinimumFractionDigits(2);
                        ounceAnswered.setMaximumFractionDigits(2);
                        ounceAnswer.setText("" + ounceAnswered.format(ounceToOunce));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Records the field text once the edit, and any changes made by earlier watchers
                // in the same pass, has been applied.
                textAfterChange = massInput.getText().toString();
            }
        });

        // Spinner listener: runs the same five-branch conversion when the unit changes. It reads
        // the current field text instead of a watcher argument, so switching units with a value
        // already typed re-expresses that value from the new source unit. A change to any factor,
        // the zero rule or the formatting must be made both here and in the text watcher, or the
        // two paths will show different answers for the same input.
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override //this code runs when an item in the unit spinner has been selected
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item
                int unitSpinnerSelected = parent.getSelectedItemPosition(); //this gives me the index of what has been selected

                double massValue;

                try {
                    // The commas are stripped and failed parses become 0.0, just as in the text
                    // watcher, so both paths show the same result for the same text.
                    massValue = Double.parseDouble(massInput.getText().toString().replaceAll(",",""));
                } catch (NumberFormatException e) {
                    massValue = 0.0;
                }

                //Called when selected conversion is kilograms
                if (unitSpinnerSelected == 0) {
                    double kilogramsToPounds = massValue * 2.205;
                    double kilogramsToGrams = massValue * 1000;
                    double kilogramsToGrains = massValue * 15432.358;
                    double kilogramsToKilograms = massValue * 1;
                    double kilogramsToOunce = massValue * 35.274;

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        kilogramsAnswer.setText("-");
                    } else {
                        NumberFormat kilogramsAnswered = NumberFormat.getNumberInstance();
                        kilogramsAnswered.setMinimumFractionDigits(2);
                        kilogramsAnswered.setMaximumFractionDigits(2);
                        kilogramsAnswer.setText("" + kilogramsAnswered.format(kilogramsToKilograms));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        poundsAnswer.setText("-");
                    } else {
                        NumberFormat poundsAnswered = NumberFormat.getNumberInstance();
                        poundsAnswered.setMinimumFractionDigits(2);
                        poundsAnswered.setMaximumFractionDigits(2);
                        poundsAnswer.setText("" + poundsAnswered.format(kilogramsToPounds));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        gramsAnswer.setText("-");
                    } else {
                        NumberFormat gramsAnswered = NumberFormat.getNumberInstance();
                        gramsAnswered.setMinimumFractionDigits(2);
                        gramsAnswered.setMaximumFractionDigits(2);
                        gramsAnswer.setText("" + gramsAnswered.format(kilogramsToGrams));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        grainsAnswer.setText("-");
                    } else {
                        NumberFormat grainsAnswered = NumberFormat.getNumberInstance();
                        grainsAnswered.setMinimumFractionDigits(2);
                        grainsAnswered.setMaximumFractionDigits(2);
                        grainsAnswer.setText("" + grainsAnswered.format(kilogramsToGrains));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        ounceAnswer.setText("-");
                    } else {
                        NumberFormat ounceAnswered = NumberFormat.getNumberInstance();
                        ounceAnswered.setMinimumFractionDigits(2);
                        ounceAnswered.setMaximumFractionDigits(2);
                        ounceAnswer.setText("" + ounceAnswered.format(kilogramsToOunce));
                    }
                }

                //Called when selected conversion is pounds
                if (unitSpinnerSelected == 1) {
                    double poundsToKilograms = massValue * 0.454;
                    double poundsToPounds = massValue * 1;
                    double poundsToGrams = massValue * 453.592;
                    double poundsToGrains = massValue * 7000;
                    double poundsToOunce = massValue * 16;

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        kilogramsAnswer.setText("-");
                    } else {
                        NumberFormat kilogramsAnswered = NumberFormat.getNumberInstance();
                        kilogramsAnswered.setMinimumFractionDigits(2);
                        kilogramsAnswered.setMaximumFractionDigits(2);
                        kilogramsAnswer.setText("" + kilogramsAnswered.format(poundsToKilograms));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        poundsAnswer.setText("-");
                    } else {
                        NumberFormat poundsAnswered = NumberFormat.getNumberInstance();
                        poundsAnswered.setMinimumFractionDigits(2);
                        poundsAnswered.setMaximumFractionDigits(2);
                        poundsAnswer.setText("" + poundsAnswered.format(poundsToPounds));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        gramsAnswer.setText("-");
                    } else {
                        NumberFormat gramsAnswered = NumberFormat.getNumberInstance();
                        gramsAnswered.setMinimumFractionDigits(2);
                        gramsAnswered.setMaximumFractionDigits(2);
                        gramsAnswer.setText("" + gramsAnswered.format(poundsToGrams));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        grainsAnswer.setText("-");
                    } else {
                        NumberFormat grainsAnswered = NumberFormat.getNumberInstance();
                        grainsAnswered.setMinimumFractionDigits(2);
                        grainsAnswered.setMaximumFractionDigits(2);
                        grainsAnswer.setText("" + grainsAnswered.format(poundsToGrains));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        ounceAnswer.setText("-");
                    } else {
                        NumberFormat ounceAnswered = NumberFormat.getNumberInstance();
                        ounceAnswered.setMinimumFractionDigits(2);
                        ounceAnswered.setMaximumFractionDigits(2);
                        ounceAnswer.setText("" + ounceAnswered.format(poundsToOunce));
                    }
                }

                //Called when selected conversion is grams
                if (unitSpinnerSelected == 2) {
                    double gramsToKilograms = massValue * 0.001;
                    double gramsToPounds = massValue * 0.002205;
                    double gramsToGrams = massValue * 1;
                    double gramsToGrains = massValue * 15.432;
                    double gramsToOunce = massValue * 0.0353;

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        kilogramsAnswer.setText("-");
                    } else {
                        NumberFormat kilogramsAnswered = NumberFormat.getNumberInstance();
                        kilogramsAnswered.setMinimumFractionDigits(2);
                        kilogramsAnswered.setMaximumFractionDigits(2);
                        kilogramsAnswer.setText("" + kilogramsAnswered.format(gramsToKilograms));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        poundsAnswer.setText("-");
                    } else {
                        NumberFormat poundsAnswered = NumberFormat.getNumberInstance();
                        poundsAnswered.setMinimumFractionDigits(2);
                        poundsAnswered.setMaximumFractionDigits(2);
                        poundsAnswer.setText("" + poundsAnswered.format(gramsToPounds));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        gramsAnswer.setText("-");
                    } else {
                        NumberFormat gramsAnswered = NumberFormat.getNumberInstance();
                        gramsAnswered.setMinimumFractionDigits(2);
                        gramsAnswered.setMaximumFractionDigits(2);
                        gramsAnswer.setText("" + gramsAnswered.format(gramsToGrams));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        grainsAnswer.setText("-");
                    } else {
                        NumberFormat grainsAnswered = NumberFormat.getNumberInstance();
                        grainsAnswered.setMinimumFractionDigits(2);
                        grainsAnswered.setMaximumFractionDigits(2);
                        grainsAnswer.setText("" + grainsAnswered.format(gramsToGrains));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        ounceAnswer.setText("-");
                    } else {
                        NumberFormat ounceAnswered = NumberFormat.getNumberInstance();
                        ounceAnswered.setMinimumFractionDigits(2);
                        ounceAnswered.setMaximumFractionDigits(2);
                        ounceAnswer.setText("" + ounceAnswered.format(gramsToOunce));
                    }
                }

                //Called when selected conversion is grains
                if (unitSpinnerSelected == 3) {
                    double grainsToKilograms = massValue * 0.0000648;
                    double grainsToPounds = massValue * 0.000143;
                    double grainsToGrams = massValue * 0.0648;
                    double grainsToGrains = massValue * 1;
                    double grainsToOunce = massValue * 0.00229;

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        kilogramsAnswer.setText("-");
                    } else {
                        NumberFormat kilogramsAnswered = NumberFormat.getNumberInstance();
                        kilogramsAnswered.setMinimumFractionDigits(2);
                        kilogramsAnswered.setMaximumFractionDigits(2);
                        kilogramsAnswer.setText("" + kilogramsAnswered.format(grainsToKilograms));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        poundsAnswer.setText("-");
                    } else {
                        NumberFormat poundsAnswered = NumberFormat.getNumberInstance();
                        poundsAnswered.setMinimumFractionDigits(2);
                        poundsAnswered.setMaximumFractionDigits(2);
                        poundsAnswer.setText("" + poundsAnswered.format(grainsToPounds));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        gramsAnswer.setText("-");
                    } else {
                        NumberFormat gramsAnswered = NumberFormat.getNumberInstance();
                        gramsAnswered.setMinimumFractionDigits(2);
                        gramsAnswered.setMaximumFractionDigits(2);
                        gramsAnswer.setText("" + gramsAnswered.format(grainsToGrams));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        grainsAnswer.setText("-");
                    } else {
                        NumberFormat grainsAnswered = NumberFormat.getNumberInstance();
                        grainsAnswered.setMinimumFractionDigits(2);
                        grainsAnswered.setMaximumFractionDigits(2);
                        grainsAnswer.setText("" + grainsAnswered.format(grainsToGrains));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        ounceAnswer.setText("-");
                    } else {
                        NumberFormat ounceAnswered = NumberFormat.getNumberInstance();
                        ounceAnswered.setMinimumFractionDigits(2);
                        ounceAnswered.setMaximumFractionDigits(2);
                        ounceAnswer.setText("" + ounceAnswered.format(grainsToOunce));
                    }
                }

                //Called when selected conversion is ounce
                if (unitSpinnerSelected == 4) {
                    double ounceToKilograms = massValue * 0.02835;
                    double ounceToPounds = massValue * 0.0625;
                    double ounceToGrams = massValue * 28.35;
                    double ounceToGrains = massValue * 437.5;
                    double ounceToOunce = massValue * 1;

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        kilogramsAnswer.setText("-");
                    } else {
                        NumberFormat kilogramsAnswered = NumberFormat.getNumberInstance();
                        kilogramsAnswered.setMinimumFractionDigits(2);
                        kilogramsAnswered.setMaximumFractionDigits(2);
                        kilogramsAnswer.setText("" + kilogramsAnswered.format(ounceToKilograms));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        poundsAnswer.setText("-");
                    } else {
                        NumberFormat poundsAnswered = NumberFormat.getNumberInstance();
                        poundsAnswered.setMinimumFractionDigits(2);
                        poundsAnswered.setMaximumFractionDigits(2);
                        poundsAnswer.setText("" + poundsAnswered.format(ounceToPounds));
                    }

                    //Setting Default Zero Value
                    if (massValue == 0) {
                        gramsAnswer.setText("-");
                    } else {
                        NumberFormat gramsAnswered = NumberFormat.getNumberInstance();
                        gramsAnswered.setMinimumFractionDigits(2);
                        gramsAnswered.setMaximumFractionDigits(2);
                        gramsAnswer.setText("" + gramsAnswered.format(ounceToGrams));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        grainsAnswer.setText("-");
                    } else {
                        NumberFormat grainsAnswered = NumberFormat.getNumberInstance();
                        grainsAnswered.setMinimumFractionDigits(2);
                        grainsAnswered.setMaximumFractionDigits(2);
                        grainsAnswer.setText("" + grainsAnswered.format(ounceToGrains));
                    }
                    //Setting Default Zero Value
                    if (massValue == 0) {
                        ounceAnswer.setText("-");
                    } else {
                        NumberFormat ounceAnswered = NumberFormat.getNumberInstance();
                        ounceAnswered.setMinimumFractionDigits(2);
                        ounceAnswered.setMaximumFractionDigits(2);
                        ounceAnswer.setText("" + ounceAnswered.format(ounceToOunce));
                    }
                }
            }

            // Does nothing, so if the selection is cleared the answer views keep whatever the last
            // conversion wrote.
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

}
