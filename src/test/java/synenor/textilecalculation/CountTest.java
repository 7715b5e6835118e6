/*
 * Covers the count section: the menu's two buttons, the live count converter, and the count
 * calculator from length and mass. Converter tests type one value per spinner unit and compare all
 * nine answers with a table row. They do this both when the value is typed after the unit is
 * picked and when the unit is picked after typing. The calculator test walks six pairs of length
 * and mass positions, then checks that an unparsable mass is refused. Expected values are
 * formatted texts, so rounding and grouping are part of what is checked.
 */
package synenor.textilecalculation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountTest {

    /** Per "from" unit, in spinner order: the input, then Ne, Nm, Tex, kTex, dTex, Denier, Grains/Yard, Micronaire, mTex. */
    private static final String[][] COUNT = {
            {"30", "30.0000", "50.7900", "19.7000", "0.0197", "197.0000", "177.1333", "0.2777", "500.0000", "19,700.0000"},
            {"50", "29.5000", "50.0000", "20.0000", "0.0200", "200.0000", "180.0000", "0.2824", "508.0000", "20,000.0000"},
            {"20", "29.5500", "50.0000", "20.0000", "0.0200", "200.0000", "180.0000", "0.2818", "508.0000", "20,000.0000"},
            {"0.02", "29.5500", "50.0000", "20.0000", "0.0200", "200.0000", "180.0000", "0.2818", "508.0000", "20,000.0000"},
            {"200", "29.5270", "50.0000", "20.0000", "0.0200", "200.0000", "180.0000", "0.2818", "508.0000", "20,000.0000"},
            {"180", "29.5222", "50.0000", "20.0000", "0.0200", "200.0000", "180.0000", "0.2822", "507.6000", "20,000.0000"},
            {"0.2818", "29.5600", "50.1065", "20.0000", "0.0200", "200.0000", "179.7194", "0.2818", "507.6345", "19,999.9998"},
            {"508", "29.5276", "50.0000", "20.0000", "0.0200", "200.0000", "180.1418", "0.2820", "508.0000", "19,999.9600"},
            {"20000", "29.5500", "50.0000", "20.0000", "0.0200", "200.0000", "180.0000", "0.2818", "508.0010", "20,000.0000"}};

    /**
     * Answer view ids in the same order as columns 1 to 9 of each COUNT row, which
     * copyOfRange(row, 1, 10) selects.
     */
    private static final int[] COUNT_ANSWERS = {R.id.answerNe, R.id.answerNm, R.id.answerTex, R.id.answerkTex, R.id.answerdTex,
            R.id.answerDenier, R.id.answergrainsperyard, R.id.answermicronaire, R.id.answermilliTex};

    @Test
    public void convertButtonOpensCountConverter() {
        CountCalculations menu = Screens.start(CountCalculations.class);
        Screens.click(menu, R.id.ConvertCount);
        assertEquals(ConvertCount.class.getName(), Screens.opened(menu));
    }

    @Test
    public void calculateButtonShowsUpgradeDialogThatOpensTheStore() {
        CountCalculations menu = Screens.start(CountCalculations.class);
        // The store listing address is passed as the expected target of the dialog's upgrade
        // action.
        Screens.assertUpgradeDialogOpensStore(menu, R.id.CalculateCount,
                "https://play.google.com/store/apps/details?id=com.example.textilecalc.paid");
    }

    @Test
    public void countConvertsAsTheUserTypesFromEachUnitAndShowsDashesWhenEmpty() {
        ConvertCount screen = Screens.start(ConvertCount.class);
        for (int unit = 0; unit < COUNT.length; unit++) {
            // Clearing before the pick stops the previous unit's value from being reconverted, so
            // only the typed value decides the answers.
            Screens.type(screen, R.id.inputCountConverter, "");
            Screens.pick(screen, R.id.spinnerFromCountConverter, unit);
            Screens.type(screen, R.id.inputCountConverter, COUNT[unit][0]);
            // The unit index is the failure message, so a mismatch names the spinner position.
            assertArrayEquals("unit " + unit, Arrays.copyOfRange(COUNT[unit], 1, 10), texts(screen, COUNT_ANSWERS));
        }
        // An empty input must turn every one of the nine answers into a dash.
        Screens.type(screen, R.id.inputCountConverter, "");
        String[] dashes = new String[COUNT_ANSWERS.length];
        Arrays.fill(dashes, "-");
        assertArrayEquals(dashes, texts(screen, COUNT_ANSWERS));
    }

    @Test
    public void countFollowsAChangeOfUnit() {
        ConvertCount screen = Screens.start(ConvertCount.class);
        for (int unit = 0; unit < COUNT.length; unit++) {
            // The modulo wraps the last unit to position 0, so the value is always typed under a
            // wrong unit first.
            Screens.pick(screen, R.id.spinnerFromCountConverter, (unit + 1) % COUNT.length);
            Screens.type(screen, R.id.inputCountConverter, COUNT[unit][0]);
            // Only this pick sets the right unit, so the answers must be recomputed on selection,
            // not just on typing.
            Screens.pick(screen, R.id.spinnerFromCountConverter, unit);
            assertArrayEquals("unit " + unit, Arrays.copyOfRange(COUNT[unit], 1, 10), texts(screen, COUNT_ANSWERS));
        }
    }

    @Test
    public void countUnitButtonExplainsTheUnit() {
        ConvertCount screen = Screens.start(ConvertCount.class);
        Screens.click(screen, R.id.Tex);
        assertEquals(Screens.string(screen, R.string.Tex), Screens.dialogText(R.id.title));
        assertEquals(Screens.string(screen, R.string.TexExplanation), Screens.dialogText(R.id.text));
        Dialog dialog = Screens.lastDialog();
        // Pressing OK must close the unit explanation dialog.
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void countFromLengthAndMassForEachLengthAndMassUnit() {
        // {length unit, mass unit, length, mass, Ne, Nm, Tex, kTex, dTex, Denier, Grains/Yard}
        String[][] table = {
                {"0", "0", "100", "2", "29.5000 ", "50.0000 ", "20.0339 ", "0.0200 ", "200.3390 ", "180.1356 ", "0.2824 "},
                {"0", "1", "23000", "1", "29.9000 ", "50.7058 ", "19.7659 ", "0.0198 ", "197.6589 ", "177.7258 ", "0.2786 "},
                {"0", "2", "100", "30", "30.3667 ", "51.4413 ", "19.4622 ", "0.0195 ", "194.6214 ", "174.9945 ", "0.2743 "},
                {"1", "0", "120", "2.2", "29.4545 ", "49.8764 ", "20.0647 ", "0.0201 ", "200.6481 ", "180.4136 ", "0.2828 "},
                {"1", "1", "1234.5", "2", "0.7407 ", "1.2443 ", "797.8939 ", "0.7979 ", "7,978.9388 ", "7,263.3994 ", "11.2461 "},
                {"1", "2", "120", "35", "28.5600 ", "48.3819 ", "20.6932 ", "0.0207 ", "206.9317 ", "186.0644 ", "0.2917 "}};
        // Every expected value ends in a space, so the calculator's answers must carry that
        // trailing space. The rows cover length position 0 or 1 with mass position 0, 1 or 2.
        CalculateCount screen = Screens.start(CalculateCount.class);
        for (String[] row : table) {
            Screens.pick(screen, R.id.spinnerSelectLengthUnit, Integer.parseInt(row[0]));
            Screens.pick(screen, R.id.spinnerSelectMassUnit, Integer.parseInt(row[1]));
            Screens.type(screen, R.id.inputLength, row[2]);
            Screens.type(screen, R.id.inputMass, row[3]);
            Screens.click(screen, R.id.calculateCount);
            // row[0] + row[1], such as "01", labels a failing row by its two spinner positions.
            assertArrayEquals(row[0] + row[1], Arrays.copyOfRange(row, 4, 11), texts(screen, R.id.answerNe, R.id.answerNm,
                    R.id.answerTex, R.id.answerkTex, R.id.answerdTex, R.id.answerDenier, R.id.answergrainsperyard));
        }
        // A lone minus sign as mass must be refused, and all seven answer views are handed to the
        // check.
        Screens.type(screen, R.id.inputMass, "-");
        Screens.assertRefused(screen, R.id.calculateCount, R.string.toastmessage3, R.id.answerNe, R.id.answerNm,
                R.id.answerTex, R.id.answerkTex, R.id.answerdTex, R.id.answerDenier, R.id.answergrainsperyard);
    }

    /**
     * Reads the displayed text of each id in order, giving an array aligned with the expected
     * table slice.
     */
    private static String[] texts(Activity screen, int... ids) {
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = Screens.text(screen, ids[i]);
        }
        return texts;
    }
}
