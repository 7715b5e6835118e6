/*
 * Converts one yarn count, typed into a single field, into nine count units at once, and opens a
 * short explanation dialog when a unit's button is tapped. onCreate binds the layout's buttons,
 * the input field, the result views and the unit spinner. Seven of the buttons get a listener that
 * builds a title-less dialog from a title and explanation string pair. Results are recomputed from
 * two places, a text watcher on each edit and the spinner's selection listener. Both parse the
 * text with commas removed, choose a formula set by spinner position, and write each result with
 * four decimals, or a dash when the input is zero. The order of the spinner's label list fixes
 * those positions, so the list and both if-chains have to change together.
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
 * Activity that keeps its whole state in view fields and a few strings. Nothing is computed until
 * the input text changes or the spinner reports a selection.
 */
public class ConvertCount extends AppCompatActivity {

    /**
     * Captures the activity as a Context so the anonymous click listeners below can construct
     * Dialogs. Inside those listeners `this` refers to the listener object, not the activity, so
     * this field is what they pass to the Dialog constructor.
     */
    final Context context = this;
    /**
     * Explanation buttons, one per unit, looked up from the layout in onCreate. The Ne, Nm, Tex,
     * kTex, dTex, Denier and Grains/Yard buttons each get a listener that opens a dialog with that
     * unit's title and explanation strings.
     */
    private Button neButton;
    private Button nmButton;

    private Button texButton;
    private Button kTexButton;
    private Button dTexButton;
    private Button denierButton;
    private Button grainsPerYardButton;
    private Button micronaireButton;
    private Button milliTexButton;

    /**
     * The one numeric input. Its text may contain commas, and both conversion paths strip them
     * before parsing.
     */
    private EditText inputEditText;

    /**
     * One result view per unit. Each recomputation for a selected position writes all nine, either
     * with a four-decimal number or with a dash when the parsed input is zero.
     */
    private TextView neResultView;
    private TextView nmResultView;
    private TextView texResultView;
    private TextView kTexResultView;
    private TextView dTexResultView;
    private TextView denierResultView;
    private TextView grainsPerYardResultView;
    private TextView micronaireResultView;
    private TextView milliTexResultView;

    /**
     * Says which unit the input is in. Its position, 0 for Ne through 8 for mTex in the order of
     * the label list built in onCreate, selects the formula branch in both listeners.
     */
    private Spinner unitSpinner;

    /**
     * Full text of the input as of the latest onTextChanged call, written by the conversion
     * watcher.
     */
    String currentText = "";

    /**
     * Snapshots of the input taken by the same watcher, one in beforeTextChanged and one in
     * afterTextChanged, so together they hold the text on both sides of the most recent edit.
     */
    String textBeforeChange = "";
    String textAfterChange = "";
    /**
     * Wires the screen in a fixed order: the layout first, because every findViewById below
     * depends on it, then the dialog buttons, the input field and its two watchers, the result
     * views, the spinner adapter, and last the spinner's selection listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AppCompatActivity sets up its support delegate in super.onCreate, so this must run
        // before setContentView and before getSupportActionBar is used.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert_count_trial);
        // Turns on the up affordance in the support action bar, with the home icon shown next to
        // it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The micronaire and milli-tex views are bound here, ahead of the other result views, and
        // both conversion paths write to them alongside the other seven.
        micronaireButton = (Button) findViewById(R.id.micronaire);
        micronaireResultView = (TextView) findViewById(R.id.answermicronaire);

        milliTexButton = (Button) findViewById(R.id.milliTex);
        milliTexResultView = (TextView) findViewById(R.id.answermilliTex);

        // Each explanation button builds a fresh Dialog on every click. It uses the shared
        // layout_conversionexplanation layout and fills the title and body views from the unit's
        // string pair, here Ne and NeExplanation.
        neButton = (Button) findViewById(R.id.Ne);
        neButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Built on the captured activity context, and declared final so that the inner OK
                // listener can refer to it and dismiss it.
                final Dialog dialog = new Dialog(context);
                // The title bar is removed before setContentView because Android only accepts
                // window feature requests before content is added. The unit name goes into the
                // layout's own title view instead.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_conversionexplanation);
                // Looked up on the dialog, not the activity, because the title, text and OK views
                // belong to the dialog's layout.
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.Ne);
                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.NeExplanation);
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // No reference to the dialog is kept after show. It stays open until OK dismisses
                // it or the user cancels it, and the next click creates a new one.
                dialog.show();
            }
        });
        // Same dialog pattern as the Ne button, filled from the Nm and NmExplanation strings.
        nmButton = (Button) findViewById(R.id.Nm);
        nmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_conversionexplanation);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.Nm);
                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.NmExplanation);
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Same dialog pattern, filled from the Tex and TexExplanation strings.
        texButton = (Button) findViewById(R.id.Tex);
        texButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_conversionexplanation);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.Tex);
                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.TexExplanation);
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Same dialog pattern, filled from the kTex and kTexExplanation strings.
        kTexButton = (Button) findViewById(R.id.kTex);
        kTexButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_conversionexplanation);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.kTex);
                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.kTexExplanation);
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Same dialog pattern, filled from the dTex and dTexExplanation strings.
        dTexButton = (Button) findViewById(R.id.dTex);
        dTexButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_conversionexplanation);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.dTex);
                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.dTexExplanation);
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Same dialog pattern, filled from the Denier and DenierExplanation strings.
        denierButton = (Button) findViewById(R.id.Denier);
        denierButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_conversionexplanation);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.Denier);
                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.DenierExplanation);
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Same dialog pattern, filled from the grainsperyard and grainsperyardExplanation strings.
        grainsPerYardButton = (Button) findViewById(R.id.grainsperyard);
        grainsPerYardButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_conversionexplanation);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(R.string.grainsperyard);
                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(R.string.grainsperyardExplanation);
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });


        inputEditText = (EditText) findViewById(R.id.inputCountConverter);

        // Registered before the conversion watcher, so the field carries two watchers. Because
        // both conversion paths strip commas before parsing, comma grouping in the field's text
        // does not stop the value from parsing.
        inputEditText.addTextChangedListener(new ThousandsSeparatorWatcher(inputEditText));


        // The remaining seven result views. All nine must be bound before the first edit or
        // spinner callback, since each branch below writes every one of them.
        neResultView = (TextView) findViewById(R.id.answerNe);
        nmResultView = (TextView) findViewById(R.id.answerNm);
        texResultView = (TextView) findViewById(R.id.answerTex);
        kTexResultView = (TextView) findViewById(R.id.answerkTex);
        dTexResultView = (TextView) findViewById(R.id.answerdTex);
        denierResultView = (TextView) findViewById(R.id.answerDenier);
        grainsPerYardResultView = (TextView) findViewById(R.id.answergrainsperyard);

        // Unit selector whose position drives both conversion paths.
        unitSpinner = (Spinner) findViewById(R.id.spinnerFromCountConverter);

        // Spinner labels in index order: Ne 0, Nm 1, Tex 2, kTex 3, dTex 4, Denier 5, Grains/Yard
        // 6, Micronaire 7, mTex 8. The position checks in both listeners assume exactly this
        // order, so inserting or reordering an entry changes which formula set a label gets.
        List<String> unitlist = new ArrayList<String>();
        unitlist.add("Ne");
        unitlist.add("Nm");
        unitlist.add("Tex");
        unitlist.add("kTex");
        unitlist.add("dTex");
        unitlist.add("Denier");
        unitlist.add("Grains/Yard");
        unitlist.add("Micronaire");
        unitlist.add("mTex");

        // custom_simple_spinner renders the closed spinner, and setDropDownViewResource gives each
        // row of the open list the custom_spinner_dropdown layout.
        ArrayAdapter<String> unitadapter = new ArrayAdapter<String>(this, R.layout.custom_simple_spinner, unitlist);
        unitadapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);

        unitSpinner.setAdapter(unitadapter);

        // Conversion watcher. On each text change it recomputes all nine results for the unit
        // currently selected in the spinner.
        inputEditText.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Records the field's text as it was before this edit is applied.
                textBeforeChange = inputEditText.getText().toString();
            }

            // The conversion is done here rather than in afterTextChanged. By the time this runs,
            // s already holds the new text.
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                currentText = inputEditText.getText().toString();

                // The spinner is read fresh on each edit. A change of unit without any typing is
                // handled by the spinner listener further down.
                int spinnerselection = unitSpinner.getSelectedItemPosition();

                // A new formatter is built on each edit from the default locale. It gives exactly
                // four decimals with half-even rounding plus the locale's grouping, so 29.55 shows
                // as 29.5500 and 29550 as 29,550.0000 where a comma groups thousands.
                NumberFormat zeroformat = NumberFormat.getNumberInstance();
                zeroformat.setMinimumFractionDigits(4);
                zeroformat.setMaximumFractionDigits(4);

                double inputvalue;

                // Parses s with every comma removed, so 1,234.5 becomes 1234.5. Empty text, a lone
                // minus sign or point, or any other unparsable text throws NumberFormatException
                // and falls back to 0, which the branches show as dashes. A negative number such
                // as -20 parses and passes through the formulas unchanged.
                try {
                    inputvalue = Double.parseDouble(s.toString().replaceAll(",", ""));
                } catch (NumberFormatException e) {
                    inputvalue = 0;
                }

                // Ne input. Nm is a straight multiple of the input, and the weight-per-length
                // units are constants divided by it. For Ne 20: Nm 33.8600, Tex 29.5500, dTex
                // 295.5000, Denier 265.7000, Grains/Yard 0.4165, Micronaire 750.0000, mTex
                // 29,550.0000.
                if (spinnerselection == 0) {
                    // These divisions run before the zero check. With a double divisor of 0 they
                    // yield Infinity instead of throwing, and the dash branch then throws those
                    // values away.
                    double neresult = inputvalue * 1.0;
                    double nmresult = inputvalue * 1.693;
                    double texresult = 591 / inputvalue;
                    double kTexresult = 0.591 / inputvalue;
                    double dTexresult = 5910 / inputvalue;
                    double denierresult = 5314 / inputvalue;
                    double grainsperyardresult = 8.33 / inputvalue;
                    double micronaireresult = 15000 / inputvalue;
                    double millitexresult = 591000 / inputvalue;

                    // Zero, whether typed or coming from the parse fallback, sets every view to a
                    // dash rather than showing Infinity from the divisions above.
                    if (inputvalue == 0) {
                        neResultView.setText("-");
                        nmResultView.setText("-");

                        texResultView.setText("-");
                        kTexResultView.setText("-");
                        dTexResultView.setText("-");
                        denierResultView.setText("-");
                        grainsPerYardResultView.setText("-");
                        micronaireResultView.setText("-");
                        milliTexResultView.setText("-");

                    } else {
                        // Each view gets its own formatted value. A view keeps its last text until
                        // the next recomputation overwrites it.
                        neResultView.setText("" + zeroformat.format(neresult));
                        nmResultView.setText("" + zeroformat.format(nmresult));

                        texResultView.setText("" + zeroformat.format(texresult));
                        kTexResultView.setText("" + zeroformat.format(kTexresult));
                        dTexResultView.setText("" + zeroformat.format(dTexresult));
                        denierResultView.setText("" + zeroformat.format(denierresult));
                        grainsPerYardResultView.setText("" + zeroformat.format(grainsperyardresult));
                        micronaireResultView.setText("" + zeroformat.format(micronaireresult));
                        milliTexResultView.setText("" + zeroformat.format(millitexresult));
                    }
                }

                // Nm input. For Nm 50: Ne 29.5000, Tex 20.0000, kTex 0.0200, dTex 200.0000, Denier
                // 180.0000, Grains/Yard 0.2824, Micronaire 508.0000, mTex 20,000.0000.
                if (spinnerselection == 1) {
                    double neresult = inputvalue * 0.59;
                    double nmresult = inputvalue * 1.0;
                    double texresult = 1000 / inputvalue;
                    double kTexresult = 1.0 / inputvalue;
                    double dTexresult = 10000 / inputvalue;
                    double denierresult = 9000 / inputvalue;
                    double grainsperyardresult = 14.12 / inputvalue;
                    double micronaireresult = 25400 / inputvalue;
                    double millitexresult = 1000000 / inputvalue;
                    // Same zero rule as the Ne branch. The branches are separate ifs rather than
                    // else-ifs, but the positions exclude one another, so at most one branch runs
                    // per change.
                    if (inputvalue == 0) {
                        neResultView.setText("-");
                        nmResultView.setText("-");

                        texResultView.setText("-");
                        kTexResultView.setText("-");
                        dTexResultView.setText("-");
                        denierResultView.setText("-");
                        grainsPerYardResultView.setText("-");
                        micronaireResultView.setText("-");
                        milliTexResultView.setText("-");

                    } else {
                        neResultView.setText("" + zeroformat.format(neresult));
                        nmResultView.setText("" + zeroformat.format(nmresult));

                        texResultView.setText("" + zeroformat.format(texresult));
                        kTexResultView.setText("" + zeroformat.format(kTexresult));
                        dTexResultView.setText("" + zeroformat.format(dTexresult));
                        denierResultView.setText("" + zeroformat.format(denierresult));
                        grainsPerYardResultView.setText("" + zeroformat.format(grainsperyardresult));
                        micronaireResultView.setText("" + zeroformat.format(micronaireresult));
                        milliTexResultView.setText("" + zeroformat.format(millitexresult));
                    }
                }

                // Tex input. Ne and Nm are constants over the input, and the other units are
                // multiples of it. For Tex 20: Ne 29.5500, Nm 50.0000, kTex 0.0200, dTex 200.0000,
                // Denier 180.0000, Grains/Yard 0.2818, Micronaire 508.0000, mTex 20,000.0000.
                if (spinnerselection == 2) {
                    double neresult = 591 / inputvalue;
                    double nmresult = 1000 / inputvalue;
                    double texresult = inputvalue * 1.0;
                    double kTexresult = inputvalue / 1000;
                    double dTexresult = inputvalue * 10;
                    double denierresult = inputvalue * 9;
                    double grainsperyardresult = inputvalue * 0.01409;
                    double micronaireresult = inputvalue * 25.4;
                    double millitexresult = inputvalue * 1000;

                    // Zero input here also gives dashes, even though only the Ne and Nm lines
                    // above divide by the input.
                    if (inputvalue == 0) {
                        neResultView.setText("-");
                        nmResultView.setText("-");

                        texResultView.setText("-");
                        kTexResultView.setText("-");
                        dTexResultView.setText("-");
                        denierResultView.setText("-");
                        grainsPerYardResultView.setText("-");
                        micronaireResultView.setText("-");
                        milliTexResultView.setText("-");

                    } else {

                        neResultView.setText("" + zeroformat.format(neresult));
                        nmResultView.setText("" + zeroformat.format(nmresult));

                        texResultView.setText("" + zeroformat.format(texresult));
                        kTexResultView.setText("" + zeroformat.format(kTexresult));
                        dTexResultView.setText("" + zeroformat.format(dTexresult));
                        denierResultView.setText("" + zeroformat.format(denierresult));
                        grainsPerYardResultView.setText("" + zeroformat.format(grainsperyardresult));
                        micronaireResultView.setText("" + zeroformat.format(micronaireresult));
                        milliTexResultView.setText("" + zeroformat.format(millitexresult));
                    }
                }

                // kTex input. For kTex 0.02: Ne 29.5500, Nm 50.0000, Tex 20.0000, dTex 200.0000,
                // Denier 180.0000, Grains/Yard 0.2818, mTex 20,000.0000.
                if (spinnerselection == 3) {
                    double neresult = 0.591 / inputvalue;
                    double nmresult = 1.0 / inputvalue;
                    double texresult = inputvalue * 1000;
                    double kTexresult = inputvalue * 1;
                    double dTexresult = inputvalue * 10000;
                    double denierresult = inputvalue * 9000;
                    double grainsperyardresult = inputvalue * 14.09;
                    // Micronaire is computed from texresult rather than from the input, so it
                    // depends on the Tex line above being evaluated first. kTex 0.02 gives Tex 20
                    // and then Micronaire 508.0000.
                    double micronaireresult = texresult * 25.4;
                    double millitexresult = inputvalue * 1000000;

                    if (inputvalue == 0) {
                        neResultView.setText("-");
                        nmResultView.setText("-");

                        texResultView.setText("-");
                        kTexResultView.setText("-");
                        dTexResultView.setText("-");
                        denierResultView.setText("-");
                        grainsPerYardResultView.setText("-");
                        micronaireResultView.setText("-");
                        milliTexResultView.setText("-");
                    } else {
                        neResultView.setText("" + zeroformat.format(neresult));
                        nmResultView.setText("" + zeroformat.format(nmresult));

                        texResultView.setText("" + zeroformat.format(texresult));
                        kTexResultView.setText("" + zeroformat.format(kTexresult));
                        dTexResultView.setText("" + zeroformat.format(dTexresult));
                        denierResultView.setText("" + zeroformat.format(denierresult));
                        grainsPerYardResultView.setText("" + zeroformat.format(grainsperyardresult));
                        micronaireResultView.setText("" + zeroformat.format(micronaireresult));
                        milliTexResultView.setText("" + zeroformat.format(millitexresult));
                    }
                }

                // dTex input. For dTex 200: Ne 29.5270, Nm 50.0000, Tex 20.0000, kTex 0.0200,
                // Denier 180.0000, Grains/Yard 0.2818, mTex 20,000.0000.
                if (spinnerselection == 4) {
                    double neresult = 5905.4 / inputvalue;
                    double nmresult = 10000 / inputvalue;
                    double texresult = inputvalue * 0.1;
                    double kTexresult = inputvalue / 10000;
                    double dTexresult = inputvalue * 1;
                    double denierresult = inputvalue * 0.9;
                    double grainsperyardresult = inputvalue * 0.001409;
                    // As in the kTex branch, Micronaire goes through texresult. dTex 200 gives Tex
                    // 20.0 and then Micronaire 508.0000.
                    double micronaireresult = texresult * 25.4;
                    double millitexresult = inputvalue * 100;

                    if (inputvalue == 0) {
                        neResultView.setText("-");
                        nmResultView.setText("-");

                        texResultView.setText("-");
                        kTexResultView.setText("-");
                        dTexResultView.setText("-");
                        denierResultView.setText("-");
                        grainsPerYardResultView.setText("-");
                        micronaireResultView.setText("-");
                        milliTexResultView.setText("-");

                    } else {
                        neResultView.setText("" + zeroformat.format(neresult));
                        nmResultView.setText("" + zeroformat.format(nmresult));

                        texResultView.setText("" + zeroformat.format(texresult));
                        kTexResultView.setText("" + zeroformat.format(kTexresult));
                        dTexResultView.setText("" + zeroformat.format(dTexresult));
                        denierResultView.setText("" + zeroformat.format(denierresult));
                        grainsPerYardResultView.setText("" + zeroformat.format(grainsperyardresult));
                        micronaireResultView.setText("" + zeroformat.format(micronaireresult));
                        milliTexResultView.setText("" + zeroformat.format(millitexresult));
                    }

                }

                // Denier input. For Denier 180: Nm 50.0000, Tex 20.0000, kTex 0.0200, dTex
                // 200.0000, Grains/Yard 0.2822, Micronaire 507.6000, mTex 20,000.0000, and Ne is
                // 5314/180, shown as 29.5222.
                if (spinnerselection == 5) {
                    double neresult = 5314 / inputvalue;
                    double nmresult = 9000 / inputvalue;
                    double texresult = inputvalue / 9;
                    double kTexresult = inputvalue / 9000;
                    // Dividing by 0.9 here, and by 0.009 for mTex, inverts the multipliers the
                    // dTex and mTex branches use to reach Denier. So Denier 180 maps back to dTex
                    // 200 and mTex 20000.
                    double dTexresult = inputvalue / 0.9;
                    double denierresult = inputvalue * 1;
                    double grainsperyardresult = inputvalue * 0.001568;
                    double micronaireresult = inputvalue * 2.82;
                    double millitexresult = inputvalue / 0.009;

                    if (inputvalue == 0) {
                        neResultView.setText("-");
                        nmResultView.setText("-");

                        texResultView.setText("-");
                        kTexResultView.setText("-");
                        dTexResultView.setText("-");
                        denierResultView.setText("-");
                        grainsPerYardResultView.setText("-");
                        micronaireResultView.setText("-");
                        milliTexResultView.setText("-");

                    } else {
                        neResultView.setText("" + zeroformat.format(neresult));
                        nmResultView.setText("" + zeroformat.format(nmresult));

                        texResultView.setText("" + zeroformat.format(texresult));
                        kTexResultView.setText("" + zeroformat.format(kTexresult));
                        dTexResultView.setText("" + zeroformat.format(dTexresult));
                        denierResultView.setText("" + zeroformat.format(denierresult));
                        grainsPerYardResultView.setText("" + zeroformat.format(grainsperyardresult));
                        micronaireResultView.setText("" + zeroformat.format(micronaireresult));
                        milliTexResultView.setText("" + zeroformat.format(millitexresult));
                    }
                }

                // From Grains/Yard, each direct unit is the input divided by the factor the other
                // blocks multiply it by to get Grains/Yard (0.01409 for Tex). For example, 0.2818
                // grains/yard gives Tex 20.0000.
                if (spinnerselection == 6) {
                    // Ne and Nm reuse the numerators that the Ne and Nm branches divide by their
                    // input to get Grains/Yard. So Grains/Yard 0.4165 gives Ne 20.0000, and 0.2824
                    // gives Nm 50.0000.
                    double neresult = 8.33 / inputvalue;
                    double nmresult = 14.12 / inputvalue;
                    double texresult = inputvalue / 0.01409;
                    double kTexresult = inputvalue / 14.09;
                    double dTexresult = inputvalue / 0.001409;
                    double denierresult = inputvalue / 0.001568;
                    double grainsperyardresult = inputvalue * 1;
                    // Micronaire and mTex are straight multiples. 0.2818 grains/yard gives
                    // Micronaire 507.6345 and mTex 19,999.9998.
                    double micronaireresult = inputvalue * 1801.4;
                    double millitexresult = inputvalue * 70972.32;

                    // With zero grains/yard, Ne and Nm above are Infinity and the direct units are
                    // 0, and this branch replaces them all with dashes.
                    if (inputvalue == 0) {
                        neResultView.setText("-");
                        nmResultView.setText("-");

                        texResultView.setText("-");
                        kTexResultView.setText("-");
                        dTexResultView.setText("-");
                        denierResultView.setText("-");
                        grainsPerYardResultView.setText("-");
                        micronaireResultView.setText("-");
                        milliTexResultView.setText("-");

                    } else {

                        neResultView.setText("" + zeroformat.format(neresult));
                        nmResultView.setText("" + zeroformat.format(nmresult));

                        texResultView.setText("" + zeroformat.format(texresult));
                        kTexResultView.setText("" + zeroformat.format(kTexresult));
                        dTexResultView.setText("" + zeroformat.format(dTexresult));
                        denierResultView.setText("" + zeroformat.format(denierresult));
                        grainsPerYardResultView.setText("" + zeroformat.format(grainsperyardresult));
                        micronaireResultView.setText("" + zeroformat.format(micronaireresult));
                        milliTexResultView.setText("" + zeroformat.format(millitexresult));
                    }
                }

                // Micronaire input. For Micronaire 508: Ne 29.5276, Nm 50.0000, Tex 20.0000, kTex
                // 0.0200, dTex 200.0000, Denier 180.1418, Grains/Yard 0.2820, mTex 19,999.9600.
                if (spinnerselection == 7) {
                    double neresult = 15000 / inputvalue;
                    double nmresult = 25400 / inputvalue;
                    double texresult = inputvalue / 25.4;
                    double kTexresult = inputvalue / 25400;
                    double dTexresult = inputvalue / 2.54;
                    double denierresult = inputvalue / 2.82;
                    double grainsperyardresult = inputvalue / 1801.4;
                    double micronaireresult = inputvalue * 1;
                    double millitexresult = inputvalue * 39.37;

                    if (inputvalue == 0) {
                        neResultView.setText("-");
                        nmResultView.setText("-");

                        texResultView.setText("-");
                        kTexResultView.setText("-");
                        dTexResultView.setText("-");
                        denierResultView.setText("-");
                        grainsPerYardResultView.setText("-");
                        micronaireResultView.setText("-");
                        milliTexResultView.setText("-");

                    } else {
                        neResultView.setText("" + zeroformat.format(neresult));
                        nmResultView.setText("" + zeroformat.format(nmresult));

                        texResultView.setText("" + zeroformat.format(texresult));
                        kTexResultView.setText("" + zeroformat.format(kTexresult));
                        dTexResultView.setText("" + zeroformat.format(dTexresult));
                        denierResultView.setText("" + zeroformat.format(denierresult));
                        grainsPerYardResultView.setText("" + zeroformat.format(grainsperyardresult));
                        micronaireResultView.setText("" + zeroformat.format(micronaireresult));
                        milliTexResultView.setText("" + zeroformat.format(millitexresult));
                    }
                }

                // From mTex, the direct units are divided down by powers of ten. Ne and Nm are
                // constants divided by the input, as in the other direct-unit blocks.
                if (spinnerselection == 8) {
                    // For mTex 20000: Ne 29.5500, Nm 50.0000, Tex 20.0000, kTex 0.0200, dTex
                    // 200.0000, Denier 180.0000, Grains/Yard 0.2818, Micronaire 508.0010.
                    double neresult = 591000 / inputvalue;
                    double nmresult = 1000000 / inputvalue;
                    double texresult = inputvalue / 1000;
                    double kTexresult = inputvalue / 1000000;
                    double dTexresult = inputvalue / 100;
                    double denierresult = inputvalue * 0.009;
                    double grainsperyardresult = inputvalue / 70972.32;
                    double micronaireresult = inputvalue / 39.37;
                    double millitexresult = inputvalue * 1;

                    // Same dash handling as the other branches, applied after all nine values have
                    // been computed.
                    if (inputvalue == 0) {
                        neResultView.setText("-");
                        nmResultView.setText("-");

                        texResultView.setText("-");
                        kTexResultView.setText("-");
                        dTexResultView.setText("-");
                        denierResultView.setText("-");
                        grainsPerYardResultView.setText("-");
                        micronaireResultView.setText("-");
                        milliTexResultView.setText("-");

                    } else {
                        neResultView.setText("" + zeroformat.format(neresult));
                        nmResultView.setText("" + zeroformat.format(nmresult));

                        texResultView.setText("" + zeroformat.format(texresult));
                        kTexResultView.setText("" + zeroformat.format(kTexresult));
                        dTexResultView.setText("" + zeroformat.format(dTexresult));
                        denierResultView.setText("" + zeroformat.format(denierresult));
                        grainsPerYardResultView.setText("" + zeroformat.format(grainsperyardresult));
                        micronaireResultView.setText("" + zeroformat.format(micronaireresult));
                        milliTexResultView.setText("" + zeroformat.format(millitexresult));
                    }
                }

            }


            // Runs after the other two callbacks for the same edit. It only records the resulting
            // text, because the results were already written in onTextChanged.
            public void afterTextChanged(Editable s) {
                textAfterChange = inputEditText.getText().toString();

            }
        });

        // Recomputes when the unit changes, so the results follow a new selection without any
        // edit. Its formulas and zero handling repeat the watcher's branch for branch, so a factor
        // changed in one place has to be changed in the other too.
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                {
                    // Taken from the AdapterView, and here it equals the position argument passed
                    // to this callback.
                    int spinnerselection = parent.getSelectedItemPosition();

                    // Built on each selection with the same four-decimal, default-locale format
                    // the watcher uses, so both paths display identical text for the same input.
                    NumberFormat zeroformat = NumberFormat.getNumberInstance();
                    zeroformat.setMinimumFractionDigits(4);
                    zeroformat.setMaximumFractionDigits(4);

                    double inputvalue;
                    // Reads the field directly, because this callback carries no text, and applies
                    // the same comma stripping and zero fallback. An empty field at selection time
                    // therefore shows dashes.
                    try{
                        inputvalue = Double.parseDouble(inputEditText.getText().toString().replaceAll(",",""));
                    }
                    catch (NumberFormatException e){
                        inputvalue = 0;
                    }

                    // Ne branch, matching the watcher's. Ne 20 gives Tex 29.5500, Denier 265.7000
                    // and Micronaire 750.0000.
                    if (spinnerselection == 0) {
                        double neresult = inputvalue * 1.0;
                        double nmresult = inputvalue * 1.693;
                        double texresult = 591 / inputvalue;
                        double kTexresult = 0.591 / inputvalue;
                        double dTexresult = 5910 / inputvalue;
                        double denierresult = 5314 / inputvalue;
                        double grainsperyardresult = 8.33 / inputvalue;
                        double micronaireresult = 15000 / inputvalue;
                        double millitexresult = 591000 / inputvalue;

                        // Zero input gives dashes here as well, replacing the Infinity values from
                        // the divisions above.
                        if (inputvalue == 0) {
                            neResultView.setText("-");
                            nmResultView.setText("-");

                            texResultView.setText("-");
                            kTexResultView.setText("-");
                            dTexResultView.setText("-");
                            denierResultView.setText("-");
                            grainsPerYardResultView.setText("-");
                            micronaireResultView.setText("-");
                            milliTexResultView.setText("-");

                        } else {
                            neResultView.setText("" + zeroformat.format(neresult));
                            nmResultView.setText("" + zeroformat.format(nmresult));

                            texResultView.setText("" + zeroformat.format(texresult));
                            kTexResultView.setText("" + zeroformat.format(kTexresult));
                            dTexResultView.setText("" + zeroformat.format(dTexresult));
                            denierResultView.setText("" + zeroformat.format(denierresult));
                            grainsPerYardResultView.setText("" + zeroformat.format(grainsperyardresult));
                            micronaireResultView.setText("" + zeroformat.format(micronaireresult));
                            milliTexResultView.setText("" + zeroformat.format(millitexresult));
                        }
                    }

                    // Nm branch, matching the watcher's. Nm 50 gives Ne 29.5000, Tex 20.0000 and
                    // Grains/Yard 0.2824.
                    if (spinnerselection == 1) {
                        double neresult = inputvalue * 0.59;
                        double nmresult = inputvalue * 1.0;
                        double texresult = 1000 / inputvalue;
                        double kTexresult = 1.0 / inputvalue;
                        double dTexresult = 10000 / inputvalue;
                        double denierresult = 9000 / inputvalue;
                        double grainsperyardresult = 14.12 / inputvalue;
                        double micronaireresult = 25400 / inputvalue;
                        double millitexresult = 1000000 / inputvalue;
                        if (inputvalue == 0) {
                            neResultView.setText("-");
                            nmResultView.setText("-");

                            texResultView.setText("-");
                            kTexResultView.setText("-");
                            dTexResultView.setText("-");
                            denierResultView.setText("-");
                            grainsPerYardResultView.setText("-");
                            micronaireResultView.setText("-");
                            milliTexResultView.setText("-");

                        } else {
                            neResultView.setText("" + zeroformat.format(neresult));
                            nmResultView.setText("" + zeroformat.format(nmresult));

                            texResultView.setText("" + zeroformat.format(texresult));
                            kTexResultView.setText("" + zeroformat.format(kTexresult));
                            dTexResultView.setText("" + zeroformat.format(dTexresult));
                            denierResultView.setText("" + zeroformat.format(denierresult));
                            grainsPerYardResultView.setText("" + zeroformat.format(grainsperyardresult));
                            micronaireResultView.setText("" + zeroformat.format(micronaireresult));
                            milliTexResultView.setText("" + zeroformat.format(millitexresult));
                        }
                    }

                    // Tex branch, matching the watcher's. Tex 20 gives Ne 29.5500, Nm 50.0000 and
                    // Micronaire 508.0000.
                    if (spinnerselection == 2) {
                        double neresult = 591 / inputvalue;
                        double nmresult = 1000 / inputvalue;
                        double texresult = inputvalue * 1.0;
                        double kTexresult = inputvalue / 1000;
                        double dTexresult = inputvalue * 10;
                        double denierresult = inputvalue * 9;
                        double grainsperyardresult = inputvalue * 0.01409;
                        double micronaireresult = inputvalue * 25.4;
                        double millitexresult = inputvalue * 1000;

                        if (inputvalue == 0) {
                            neResultView.setText("-");
                            nmResultView.setText("-");

                            texResultView.setText("-");
                            kTexResultView.setText("-");
                            dTexResultView.setText("-");
                            denierResultView.setText("-");
                            grainsPerYardResultView.setText("-");
                            micronaireResultView.setText("-");
                            milliTexResultView.setText("-");

                        } else {

                            neResultView.setText("" + zeroformat.format(neresult));
                            nmResultView.setText("" + zeroformat.format(nmresult));

                            texResultView.setText("" + zeroformat.format(texresult));
                            kTexResultView.setText("" + zeroformat.format(kTexresult));
                            dTexResultView.setText("" + zeroformat.format(dTexresult));
                            denierResultView.setText("" + zeroformat.format(denierresult));
                            grainsPerYardResultView.setText("" + zeroformat.format(grainsperyardresult));
                            micronaireResultView.setText("" + zeroformat.format(micronaireresult));
                            milliTexResultView.setText("" + zeroformat.format(millitexresult));
                        }
                    }

                    // kTex branch, matching the watcher's. kTex 0.02 gives Tex 20.0000 and
                    // Grains/Yard 0.2818.
                    if (spinnerselection == 3) {
                        double neresult = 0.591 / inputvalue;
                        double nmresult = 1.0 / inputvalue;
                        double texresult = inputvalue * 1000;
                        double kTexresult = inputvalue * 1;
                        double dTexresult = inputvalue * 10000;
                        double denierresult = inputvalue * 9000;
                        double grainsperyardresult = inputvalue * 14.09;
                        // Micronaire is taken from texresult here too, so kTex 0.02 gives 20 ×
                        // 25.4 = 508.0000.
                        double micronaireresult = texresult * 25.4;
                        double millitexresult = inputvalue * 1000000;

                        if (inputvalue == 0) {
                            neResultView.setText("-");
                            nmResultView.setText("-");

                            texResultView.setText("-");
                            kTexResultView.setText("-");
                            dTexResultView.setText("-");
                            denierResultView.setText("-");
                            grainsPerYardResultView.setText("-");
                            micronaireResultView.setText("-");
                            milliTexResultView.setText("-");
                        } else {
                            neResultView.setText("" + zeroformat.format(neresult));
                            nmResultView.setText("" + zeroformat.format(nmresult));

                            texResultView.setText("" + zeroformat.format(texresult));
                            kTexResultView.setText("" + zeroformat.format(kTexresult));
                            dTexResultView.setText("" + zeroformat.format(dTexresult));
                            denierResultView.setText("" + zeroformat.format(denierresult));
                            grainsPerYardResultView.setText("" + zeroformat.format(grainsperyardresult));
                            micronaireResultView.setText("" + zeroformat.format(micronaireresult));
                            milliTexResultView.setText("" + zeroformat.format(millitexresult));
                        }
                    }

                    // dTex branch, matching the watcher's. dTex 200 gives Ne 29.5270 and Tex
                    // 20.0000.
                    if (spinnerselection == 4) {
                        double neresult = 5905.4 / inputvalue;
                        double nmresult = 10000 / inputvalue;
                        double texresult = inputvalue * 0.1;
                        double kTexresult = inputvalue / 10000;
                        double dTexresult = inputvalue * 1;
                        double denierresult = inputvalue * 0.9;
                        double grainsperyardresult = inputvalue * 0.001409;
                        // Micronaire again goes through texresult: dTex 200 becomes Tex 20.0 and
                        // then Micronaire 508.0000.
                        double micronaireresult = texresult * 25.4;
                        double millitexresult = inputvalue * 100;

                        if (inputvalue == 0) {
                            neResultView.setText("-");
                            nmResultView.setText("-");

                            texResultView.setText("-");
                            kTexResultView.setText("-");
                            dTexResultView.setText("-");
                            denierResultView.setText("-");
                            grainsPerYardResultView.setText("-");
                            micronaireResultView.setText("-");
                            milliTexResultView.setText("-");

                        } else {
                            neResultView.setText("" + zeroformat.format(neresult));
                            nmResultView.setText("" + zeroformat.format(nmresult));

                            texResultView.setText("" + zeroformat.format(texresult));
                            kTexResultView.setText("" + zeroformat.format(kTexresult));
                            dTexResultView.setText("" + zeroformat.format(dTexresult));
                            denierResultView.setText("" + zeroformat.format(denierresult));
                            grainsPerYardResultView.setText("" + zeroformat.format(grainsperyardresult));
                            micronaireResultView.setText("" + zeroformat.format(micronaireresult));
                            milliTexResultView.setText("" + zeroformat.format(millitexresult));
                        }

                    }

                    // Denier branch, matching the watcher's. Denier 180 gives Ne 29.5222,
                    // Micronaire 507.6000 and Grains/Yard 0.2822.
                    if (spinnerselection == 5) {
                        double neresult = 5314 / inputvalue;
                        double nmresult = 9000 / inputvalue;
                        double texresult = inputvalue / 9;
                        double kTexresult = inputvalue / 9000;
                        double dTexresult = inputvalue / 0.9;
                        double denierresult = inputvalue * 1;
                        double grainsperyardresult = inputvalue * 0.001568;
                        double micronaireresult = inputvalue * 2.82;
                        double millitexresult = inputvalue / 0.009;

                        if (inputvalue == 0) {
                            neResultView.setText("-");
                            nmResultView.setText("-");

                            texResultView.setText("-");
                            kTexResultView.setText("-");
                            dTexResultView.setText("-");
                            denierResultView.setText("-");
                            grainsPerYardResultView.setText("-");
                            micronaireResultView.setText("-");
                            milliTexResultView.setText("-");

                        } else {
                            neResultView.setText("" + zeroformat.format(neresult));
                            nmResultView.setText("" + zeroformat.format(nmresult));

                            texResultView.setText("" + zeroformat.format(texresult));
                            kTexResultView.setText("" + zeroformat.format(kTexresult));
                            dTexResultView.setText("" + zeroformat.format(dTexresult));
                            denierResultView.setText("" + zeroformat.format(denierresult));
                            grainsPerYardResultView.setText("" + zeroformat.format(grainsperyardresult));
                            micronaireResultView.setText("" + zeroformat.format(micronaireresult));
                            milliTexResultView.setText("" + zeroformat.format(millitexresult));
                        }
                    }

                    // Grains/Yard branch, matching the watcher's. 0.2818 gives Tex 20.0000 and
                    // mTex 19,999.9998.
                    if (spinnerselection == 6) {
                        double neresult = 8.33 / inputvalue;
                        double nmresult = 14.12 / inputvalue;
                        double texresult = inputvalue / 0.01409;
                        double kTexresult = inputvalue / 14.09;
                        double dTexresult = inputvalue / 0.001409;
                        double denierresult = inputvalue / 0.001568;
                        double grainsperyardresult = inputvalue * 1;
                        double micronaireresult = inputvalue * 1801.4;
                        double millitexresult = inputvalue * 70972.32;

                        if (inputvalue == 0) {
                            neResultView.setText("-");
                            nmResultView.setText("-");

                            texResultView.setText("-");
                            kTexResultView.setText("-");
                            dTexResultView.setText("-");
                            denierResultView.setText("-");
                            grainsPerYardResultView.setText("-");
                            micronaireResultView.setText("-");
                            milliTexResultView.setText("-");

                        } else {

                            neResultView.setText("" + zeroformat.format(neresult));
                            nmResultView.setText("" + zeroformat.format(nmresult));

                            texResultView.setText("" + zeroformat.format(texresult));
                            kTexResultView.setText("" + zeroformat.format(kTexresult));
                            dTexResultView.setText("" + zeroformat.format(dTexresult));
                            denierResultView.setText("" + zeroformat.format(denierresult));
                            grainsPerYardResultView.setText("" + zeroformat.format(grainsperyardresult));
                            micronaireResultView.setText("" + zeroformat.format(micronaireresult));
                            milliTexResultView.setText("" + zeroformat.format(millitexresult));
                        }
                    }

                    // Micronaire branch, matching the watcher's. Micronaire 508 gives Ne 29.5276
                    // and Denier 180.1418.
                    if (spinnerselection == 7) {
                        double neresult = 15000 / inputvalue;
                        double nmresult = 25400 / inputvalue;
                        double texresult = inputvalue / 25.4;
                        double kTexresult = inputvalue / 25400;
                        double dTexresult = inputvalue / 2.54;
                        double denierresult = inputvalue / 2.82;
                        double grainsperyardresult = inputvalue / 1801.4;
                        double micronaireresult = inputvalue * 1;
                        double millitexresult = inputvalue * 39.37;

                        if (inputvalue == 0) {
                            neResultView.setText("-");
                            nmResultView.setText("-");

                            texResultView.setText("-");
                            kTexResultView.setText("-");
                            dTexResultView.setText("-");
                            denierResultView.setText("-");
                            grainsPerYardResultView.setText("-");
                            micronaireResultView.setText("-");
                            milliTexResultView.setText("-");

                        } else {
                            neResultView.setText("" + zeroformat.format(neresult));
                            nmResultView.setText("" + zeroformat.format(nmresult));

                            texResultView.setText("" + zeroformat.format(texresult));
                            kTexResultView.setText("" + zeroformat.format(kTexresult));
                            dTexResultView.setText("" + zeroformat.format(dTexresult));
                            denierResultView.setText("" + zeroformat.format(denierresult));
                            grainsPerYardResultView.setText("" + zeroformat.format(grainsperyardresult));
                            micronaireResultView.setText("" + zeroformat.format(micronaireresult));
                            milliTexResultView.setText("" + zeroformat.format(millitexresult));
                        }
                    }

                    // mTex branch, matching the watcher's. mTex 20000 gives Tex 20.0000 and
                    // Micronaire 508.0010.
                    if (spinnerselection == 8) {
                        double neresult = 591000 / inputvalue;
                        double nmresult = 1000000 / inputvalue;
                        double texresult = inputvalue / 1000;
                        double kTexresult = inputvalue / 1000000;
                        double dTexresult = inputvalue / 100;
                        double denierresult = inputvalue * 0.009;
                        double grainsperyardresult = inputvalue / 70972.32;
                        double micronaireresult = inputvalue / 39.37;
                        double millitexresult = inputvalue * 1;

                        // Zero mTex gives dashes, so the Infinity values from the Ne and Nm
                        // divisions never reach the screen.
                        if (inputvalue == 0) {
                            neResultView.setText("-");
                            nmResultView.setText("-");

                            texResultView.setText("-");
                            kTexResultView.setText("-");
                            dTexResultView.setText("-");
                            denierResultView.setText("-");
                            grainsPerYardResultView.setText("-");
                            micronaireResultView.setText("-");
                            milliTexResultView.setText("-");

                        } else {
                            neResultView.setText("" + zeroformat.format(neresult));
                            nmResultView.setText("" + zeroformat.format(nmresult));

                            texResultView.setText("" + zeroformat.format(texresult));
                            kTexResultView.setText("" + zeroformat.format(kTexresult));
                            dTexResultView.setText("" + zeroformat.format(dTexresult));
                            denierResultView.setText("" + zeroformat.format(denierresult));
                            grainsPerYardResultView.setText("" + zeroformat.format(grainsperyardresult));
                            micronaireResultView.setText("" + zeroformat.format(micronaireresult));
                            milliTexResultView.setText("" + zeroformat.format(millitexresult));
                        }
                    }

                }
            }

            // Required by the listener interface. It does nothing, so the last results stay on
            // screen when the selection is cleared.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


}}
