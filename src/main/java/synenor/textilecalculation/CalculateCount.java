/*
 * Converts a yarn sample's length and mass into seven count systems: Ne, Nm, Tex, ktex, dtex,
 * denier and grains per yard. onCreate attaches separator watchers to both inputs, fills a
 * length-unit spinner and a mass-unit spinner, and registers one click listener that does all the
 * work. On click it reads the two spinner positions, parses both fields with commas removed, and
 * picks one of six unit-pair blocks. Each block computes length over mass for Ne and Nm and mass
 * over length for the other five, multiplying by constants fixed for that pair. Every result is
 * written with exactly four decimals and a trailing space.
 */
package synenor.textilecalculation;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class CalculateCount extends AppCompatActivity {

    /*
    Input Information:
    1. Sample length: Length of yarn under test.
    2. Sample mass: Mass of yarn under test.
    Output Information:
    1. Ne Count or cotton system.
    2. Nm count or wollen system.
    3. Tex.
    4. Denier.
    5. Dtex.
    6. ktex.
    7. Grains per yard.
     */

    // Variable Declaration
    EditText lengthInput, massInput;
    /**
     * There is one output view per count system. Each valid click overwrites all seven, while
     * empty or unparsable input leaves them as they were.
     */
    TextView answerNe, answerNm, answerTex, answerKtex, answerDtex, answerDenier, answerGrainsPerYard;
    Button calculateButton;
    /**
     * The selected positions, not the labels, drive the calculation, so they must stay in step
     * with the list order built below.
     */
    Spinner lengthUnitSpinner, massUnitSpinner;
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_count);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Takes input for length and mass and adds thousand separator symbol.
        lengthInput = findViewById(R.id.inputLength);
        lengthInput.addTextChangedListener(new ThousandsSeparatorWatcher(lengthInput));

        massInput = findViewById(R.id.inputMass);
        massInput.addTextChangedListener(new ThousandsSeparatorWatcher(massInput));

        //TextView for showing Ne Count.
        answerNe = findViewById(R.id.answerNe);

        //TextView for showing Nm Count.
        answerNm = findViewById(R.id.answerNm);

        //TextView for showing Tex.
        answerTex = findViewById(R.id.answerTex);

        //TextView for showing ktex.
        answerKtex = findViewById(R.id.answerkTex);

        //TextView for showing Dtex.
        answerDtex = findViewById(R.id.answerdTex);

        //TextView for showing Denier.
        answerDenier = findViewById(R.id.answerDenier);

        //TextView for showing Grains per yard.
        answerGrainsPerYard = findViewById(R.id.answergrainsperyard);

        //Calculates count on button click.
        calculateButton = findViewById(R.id.calculateCount);

        //Length unit spinner.
        lengthUnitSpinner = findViewById(R.id.spinnerSelectLengthUnit);
        // Position 0 is Meter and 1 is Yard. The click handler tests these positions, so inserting
        // or reordering entries would send input through the wrong constants.
        List<String> lengthUnitList = new ArrayList<String>();
        lengthUnitList.add("Meter");
        lengthUnitList.add("Yard");

        // Separate layouts are used for the closed spinner and for its dropdown rows.
        ArrayAdapter<String> lengthUnitAdapter = new ArrayAdapter<String>(this, R.layout.custom_simple_spinner, lengthUnitList);
        lengthUnitAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        lengthUnitSpinner.setAdapter(lengthUnitAdapter);


        //Mass unit spinner.
        massUnitSpinner = findViewById(R.id.spinnerSelectMassUnit);
        // Position 0 is Grams, 1 is Pounds and 2 is Grains, matching the massUnit tests in the
        // click handler.
        List<String> massUnitList = new ArrayList<String>();
        massUnitList.add("Grams");
        massUnitList.add("Pounds");
        massUnitList.add("Grains");

        ArrayAdapter<String> massUnitAdapter = new ArrayAdapter<String>(this, R.layout.custom_simple_spinner, massUnitList);
        massUnitAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        massUnitSpinner.setAdapter(massUnitAdapter);


        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Positions are read at click time, so changing a spinner alone does not refresh
                // the results until the button is pressed again.
                int lengthUnit = lengthUnitSpinner.getSelectedItemPosition();
                int massUnit = massUnitSpinner.getSelectedItemPosition();
                // Both variables are assigned on every path that reaches the math below, which
                // Java's definite-assignment rule requires; both failure paths return before that
                // point.
                double length, mass;

                // Empty fields show a toast and keep the counts shown before.
                if (lengthInput.getText().toString().isEmpty() || massInput.getText().toString().isEmpty())
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                    length = 0.0;
                    mass = 0.0;
                    return;
                }
                else
                {
                    // Commas inserted by the separator watchers are removed before parsing. Text
                    // that still fails, such as a lone decimal point or minus sign, shows the same
                    // toast and keeps the old results. Negative values parse and produce negative
                    // counts.
                    try {
                        length = Double.parseDouble(lengthInput.getText().toString().replaceAll(",", ""));
                        mass = Double.parseDouble(massInput.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toastmessage3), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // The length and mass tests are separate ifs rather than else-if chains, but a
                // spinner holds one position at a time, so for any valid pair exactly one of the
                // six inner blocks runs. Zero is not rejected: a zero mass makes length/mass
                // infinite, a zero length makes mass/length infinite, and both zero give NaN,
                // which the formatter prints with its own symbols.
                if (lengthUnit == 0)
                {
                    if (massUnit == 0)
                    {
                        // Ne and Nm are direct counts, meaning length per mass, so they use this
                        // ratio. Worked example: 100 m and 2 g give 50, so Ne = 29.5000 and Nm =
                        // 50.0000.
                        double answer = length / mass;
                        // Each block has its own locals. answer is reused, holding length over
                        // mass for the first two counts and mass over length after the switch
                        // below.
                        double ne, nm, tex, ktex, dtex, denier, grainsperyard;

                        //Ne = 0.590 X Answer.
                        ne = (0.590 * answer);
                        // A new four-digit formatter is built before each output. All use the
                        // default locale, so separators in the results follow the device settings.
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        // The appended space is part of every result string in this class, so code
                        // reading these views back gets the number plus a space.
                        answerNe.setText(formatter.format(ne) + " ");

                        //Nm = 1.0 X Answer.
                        nm = (1.0 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerNm.setText(formatter.format(nm) + " ");

                        // Tex, ktex, dtex, denier and grains per yard are computed from mass per
                        // length, so answer is inverted here and must stay after the Ne and Nm
                        // lines. Continuing with 100 m and 2 g, answer becomes 0.02, giving Tex
                        // 20.0339.
                        answer = mass / length;

                        //Tex = 1001.695 X Answer.
                        tex = (1001.695 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerTex.setText(formatter.format(tex) + " ");

                        //Ktex = 1.002 X Answer.
                        ktex = (1.002 * answer);
                        // The ktex constant, 1.002, is close to the Tex constant divided by 1000,
                        // so at four decimals ktex keeps three fewer significant places; the 0.02
                        // example prints 0.0200 from 0.02004.
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerKtex.setText(formatter.format(ktex) + " ");

                        //Dtex = 10016.95 X Answer.
                        dtex = (10016.95 * answer);
                        // The dtex constant here is exactly ten times the Tex constant, so for
                        // 0.02 dtex prints 200.3390.
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerDtex.setText(formatter.format(dtex) + " ");

                        //Denier = 9006.78 X Answer.
                        denier = (9006.78 * answer);
                        // The denier constant is about nine tenths of the dtex one, 9006.78
                        // against 10016.95; for 0.02 denier prints 180.1356.
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerDenier.setText(formatter.format(denier) + " ");

                        //Grains per yard = 14.119 X Answer.
                        grainsperyard = (14.119 * answer);
                        // 14.119 times 0.02 is 0.28238, which the formatter rounds to 0.2824.
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerGrainsPerYard.setText(formatter.format(grainsperyard) + " ");
                    }

                    // Meter lengths with pound masses. For 10000 m and 1 lb, length/mass is 10000,
                    // so Ne prints 13.0000 and Nm 22.0460.
                    if (massUnit == 1)
                    {
                        double answer = length / mass;
                        double ne, nm, tex, ktex, dtex, denier, grainsperyard;

                        //Ne = 0.0013 X Answer.
                        ne = (0.0013 * answer);
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerNe.setText(formatter.format(ne) + " ");

                        //Nm = 0.0022046 X Answer.
                        nm = (0.0022046 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerNm.setText(formatter.format(nm) + " ");

                        // After inversion the same 10000 m and 1 lb give 0.0001, so Tex prints
                        // 45.4615 from 45.4615285.
                        answer = mass / length;

                        //Tex = 454615.285 X Answer.
                        tex = (454615.285 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerTex.setText(formatter.format(tex) + " ");

                        //Ktex = 454.615 X Answer.
                        ktex = (454.615 * answer);
                        // With the 0.0001 example ktex prints 0.0455, from 0.0454615.
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerKtex.setText(formatter.format(ktex) + " ");

                        //Dtex = 4546153.846 X Answer.
                        dtex = (4546153.846 * answer);
                        // For 0.0001 dtex prints 454.6154. In this block the dtex and Tex
                        // constants are not in an exact tenfold ratio, so dtex is not exactly ten
                        // times Tex.
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerDtex.setText(formatter.format(dtex) + " ");

                        //Denier = 4087692.3 X Answer.
                        denier = (4087692.3 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerDenier.setText(formatter.format(denier) + " ");

                        //Grains per yard = 6407.69 X Answer.
                        grainsperyard = (6407.69 * answer);
                        // For 0.0001 grains per yard prints 0.6408 from 0.640769, and the denier
                        // above prints 408.7692.
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerGrainsPerYard.setText(formatter.format(grainsperyard) + " ");
                    }

                    // Meter lengths with grain masses. For 100 m and 10 grains, length/mass is 10,
                    // so Ne prints 91.1000 and Nm 154.3240.
                    if (massUnit == 2) {
                        double answer = length / mass;
                        double ne, nm, tex, ktex, dtex, denier, grainsperyard;

                        //Ne = 9.11 X Answer.
                        ne = (9.11 * answer);
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerNe.setText(formatter.format(ne) + " ");

                        //Nm = 15.4324 X Answer.
                        nm = (15.4324 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerNm.setText(formatter.format(nm) + " ");

                        // The same input now gives 0.1, so Tex prints 6.4874, ktex 0.0065 from
                        // 0.00649, and grains per yard 0.0914 from 0.09144.
                        answer = mass / length;

                        //Tex = 64.874 X Answer.
                        tex = (64.874 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerTex.setText(formatter.format(tex) + " ");

                        //Ktex = 0.0649 X Answer.
                        ktex = (0.0649 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerKtex.setText(formatter.format(ktex) + " ");

                        //Dtex = 648.738 X Answer.
                        dtex = (648.738 * answer);
                        // The 0.1 example gives dtex 64.8738 here and denier 58.3315 below.
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerDtex.setText(formatter.format(dtex) + " ");

                        //Denier = 583.315 X Answer.
                        denier = (583.315 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerDenier.setText(formatter.format(denier) + " ");

                        //Grains per yard = 0.9144 X Answer.
                        grainsperyard = (0.9144 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerGrainsPerYard.setText(formatter.format(grainsperyard) + " ");
                    }
                }

                if (lengthUnit == 1)
                {
                    // Yard lengths with gram masses. For 100 yd and 2 g, answer is 50, giving Ne
                    // 27.0000 and Nm 45.7200.
                    if (massUnit == 0)
                    {
                        double answer = length / mass;
                        double ne, nm, tex, ktex, dtex, denier, grainsperyard;

                        //Ne = 0.540 X Answer.
                        ne = (0.54 * answer);
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerNe.setText(formatter.format(ne) + " ");

                        //Nm = 0.9144 X Answer.
                        nm = (0.9144 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerNm.setText(formatter.format(nm) + " ");

                        // Inverted to 0.02 for the same input, giving Tex 21.8888, dtex 218.8888
                        // and denier 196.8148.
                        answer = mass / length;

                        //Tex = 1094.44 X Answer.
                        tex = (1094.44 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerTex.setText(formatter.format(tex) + " ");

                        //Ktex = 1.0944 X Answer.
                        ktex = (1.0944 * answer);
                        // For 0.02 ktex is 0.021888, printed as 0.0219.
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerKtex.setText(formatter.format(ktex) + " ");

                        //Dtex = 10944.44 X Answer.
                        dtex = (10944.44 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerDtex.setText(formatter.format(dtex) + " ");

                        //Denier = 9840.74 X Answer.
                        denier = (9840.74 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerDenier.setText(formatter.format(denier) + " ");

                        //Grains per yard = 15.426 X Answer.
                        grainsperyard = (15.426 * answer);
                        // For 0.02 grains per yard prints 0.3085 from 0.30852.
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerGrainsPerYard.setText(formatter.format(grainsperyard) + " ");
                    }

                    // Yard lengths with pound masses. For 1000 yd and 1 lb, answer is 1000, so Ne
                    // prints 1.2000 and Nm 2.0159.
                    if (massUnit == 1)
                    {
                        double answer = length / mass;
                        double ne, nm, tex, ktex, dtex, denier, grainsperyard;

                        //Ne = 0.0012 X Answer.
                        ne = (0.0012 * answer);
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerNe.setText(formatter.format(ne) + " ");

                        //Nm = 0.0020159 X Answer.
                        nm = (0.0020159 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerNm.setText(formatter.format(nm) + " ");

                        answer = mass / length;

                        //Tex = 492500 X Answer.
                        tex = (492500 * answer);
                        // The int literal times the double answer is promoted to double, so no
                        // integer truncation happens; with answer 0.001 Tex is 492.5000.
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerTex.setText(formatter.format(tex) + " ");

                        //Ktex = 492.5 X Answer.
                        ktex = (492.5 * answer);
                        // With answer 0.001 ktex prints 0.4925, and dtex below is 4925.0000 before
                        // locale grouping.
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerKtex.setText(formatter.format(ktex) + " ");

                        //Dtex = 4925000 X Answer.
                        dtex = (4925000 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerDtex.setText(formatter.format(dtex) + " ");

                        //Denier = 4483333.3 X Answer.
                        denier = (4483333.3 * answer);
                        // For 0.001 denier is 4483.3333 before locale grouping.
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerDenier.setText(formatter.format(denier) + " ");

                        //Grains per yard = 6941.67 X Answer.
                        grainsperyard = (6941.67 * answer);
                        // For 0.001 grains per yard prints 6.9417 from 6.94167.
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerGrainsPerYard.setText(formatter.format(grainsperyard) + " ");
                    }

                    // Yard lengths with grain masses. For 100 yd and 50 grains, answer is 2,
                    // giving Ne 16.6600 and Nm 28.2228.
                    if (massUnit == 2)
                    {
                        double answer = length / mass;
                        double ne, nm, tex, ktex, dtex, denier, grainsperyard;

                        //Ne =8.33 X Answer.
                        ne = (8.33 * answer);
                        NumberFormat formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerNe.setText(formatter.format(ne) + " ");

                        //Nm = 14.1114 X Answer.
                        nm = (14.1114 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerNm.setText(formatter.format(nm) + " ");

                        // Inverted to 0.5 for the same input, giving Tex 35.4740 and denier
                        // 318.9675.
                        answer = mass / length;

                        //Tex = 70.948 X Answer.
                        tex = (70.948 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerTex.setText(formatter.format(tex) + " ");

                        //Ktex = 0.0709 X Answer.
                        ktex = (0.0709 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerKtex.setText(formatter.format(ktex) + " ");

                        //Dtex = 709.48 X Answer.
                        dtex = (709.48 * answer);
                        // The dtex constant is ten times the Tex one, 709.48 against 70.948, so
                        // the 0.5 example gives 354.7400.
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerDtex.setText(formatter.format(dtex) + " ");

                        //Denier = 637.935 X Answer.
                        denier = (637.935 * answer);
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerDenier.setText(formatter.format(denier) + " ");

                        //Grains per yard = Answer.
                        grainsperyard = (answer);
                        // No factor is applied because the inputs are already in grains and yards,
                        // so grains per yard is mass/length itself; 50 grains over 100 yd prints
                        // 0.5000.
                        formatter = NumberFormat.getNumberInstance();
                        formatter.setMinimumFractionDigits(4);
                        formatter.setMaximumFractionDigits(4);
                        answerGrainsPerYard.setText(formatter.format(grainsperyard) + " ");
                    }
                }
            }
        });
    }
}
