/*
 * Tests the unit converter menu, the mass converter and the temperature converter. The mass
 * converter has no calculate button and must update its five answers both while the user types and
 * when the unit spinner changes. The temperature converter is checked for both directions, for its
 * toasts on bad input and for its formula dialog. MASS drives both mass tests: the row index is
 * also the spinner position, and the row holds the expected answers in MASS_ANSWERS order.
 */
package synenor.textilecalculation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnitConverterTest {

    /** Per "from" unit (Kilograms, Pounds, Grams, Grains, Ounce): the input, then kg, lb, g, grains, oz. */
    private static final String[][] MASS = {
            {"2", "2.00", "4.41", "2,000.00", "30,864.72", "70.55"},
            {"3", "1.36", "3.00", "1,360.78", "21,000.00", "48.00"},
            {"500", "0.50", "1.10", "500.00", "7,716.00", "17.65"},
            {"1000", "0.06", "0.14", "64.80", "1,000.00", "2.29"},
            {"8", "0.23", "0.50", "226.80", "3,500.00", "8.00"}};

    /**
     * This order must match columns 1–5 of MASS. For example, 3 lb gives 3 × 7,000 = 21,000 grains
     * and 3 × 16 = 48 oz, and 8 oz gives 8 × 437.5 = 3,500 grains.
     */
    private static final int[] MASS_ANSWERS = {R.id.answerKilograms, R.id.answerPounds, R.id.answerGrams, R.id.answerGrains, R.id.answerOunce};

    @Test
    public void unitConverterMenuButtonsOpenTheirConverters() {
        UnitConverterTrial menu = Screens.start(UnitConverterTrial.class);
        Screens.click(menu, R.id.buttonLenghtConverter);
        assertEquals(ConverterLengthTrial.class.getName(), Screens.opened(menu));
        Screens.click(menu, R.id.buttonMassConverter);
        assertEquals(ConvertMassTrial.class.getName(), Screens.opened(menu));
        Screens.click(menu, R.id.buttonTemperatureConverter);
        assertEquals(TemperatureConverter.class.getName(), Screens.opened(menu));
    }

    @Test
    public void massConvertsAsTheUserTypesFromEachUnit() {
        ConvertMassTrial screen = Screens.start(ConvertMassTrial.class);
        for (int unit = 0; unit < MASS.length; unit++) {
            // The field is cleared before each spinner change, so the pick cannot convert the
            // previous row's value under the new unit.
            Screens.type(screen, R.id.inputMassConverter, "");
            Screens.pick(screen, R.id.spinnerFromMassConverter, unit);
            Screens.type(screen, R.id.inputMassConverter, MASS[unit][0]);
            assertMass(screen, unit);
        }
    }

    @Test
    public void massFollowsAChangeOfUnit() {
        ConvertMassTrial screen = Screens.start(ConvertMassTrial.class);
        for (int unit = 0; unit < MASS.length; unit++) {
            // (unit + 1) % MASS.length picks a different unit, wrapping 4 round to 0, so the later
            // pick is a real change that the answers must follow.
            Screens.pick(screen, R.id.spinnerFromMassConverter, (unit + 1) % MASS.length);
            Screens.type(screen, R.id.inputMassConverter, MASS[unit][0]);
            Screens.pick(screen, R.id.spinnerFromMassConverter, unit);
            assertMass(screen, unit);
        }
    }

    @Test
    public void massShowsDashesForAnEmptyField() {
        ConvertMassTrial screen = Screens.start(ConvertMassTrial.class);
        // A value is typed first and then cleared, so the dashes come from emptying the field, not
        // from the screen's starting state.
        Screens.type(screen, R.id.inputMassConverter, "2");
        Screens.type(screen, R.id.inputMassConverter, "");
        for (int id : MASS_ANSWERS) {
            assertEquals("-", Screens.text(screen, id));
        }
    }

    @Test
    public void massUnitButtonExplainsTheUnit() {
        ConvertMassTrial screen = Screens.start(ConvertMassTrial.class);
        // The Pounds label opens a dialog titled with the Pound string, and OK must dismiss it.
        Screens.click(screen, R.id.Pounds);
        assertEquals(Screens.string(screen, R.string.Pound), Screens.dialogText(R.id.title));
        assertEquals(Screens.string(screen, R.string.PoundExplanation), Screens.dialogText(R.id.text));
        Dialog dialog = Screens.lastDialog();
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void temperatureConvertsBothWays() {
        TemperatureConverter screen = Screens.start(TemperatureConverter.class);
        Screens.type(screen, R.id.inputTemperature, "37");
        Screens.click(screen, R.id.calculateTemperature);
        // 37 × 9 / 5 + 32 = 98.60.
        assertEquals("98.60 Fahrenheit", Screens.text(screen, R.id.answerTemperature));
        // After this click the conversion runs the other way: (98.6 − 32) × 5 / 9 = 37.00.
        Screens.click(screen, R.id.fromTemperatureConverter2);
        Screens.type(screen, R.id.inputTemperature, "98.6");
        Screens.click(screen, R.id.calculateTemperature);
        assertEquals("37.00 Degree Celsius", Screens.text(screen, R.id.answerTemperature));
    }

    @Test
    public void temperatureWithAnEmptyFieldOrALoneMinusShowsItsToast() {
        TemperatureConverter screen = Screens.start(TemperatureConverter.class);
        Screens.click(screen, R.id.calculateTemperature);
        // This toast is compared with a literal string, unlike the other screens, whose toasts are
        // resource strings.
        assertEquals("Please enter a valid number", Screens.lastToast());
        assertEquals("", Screens.text(screen, R.id.answerTemperature));
        Screens.type(screen, R.id.inputTemperature, "-");
        // The reset makes lastToast report this click's toast rather than the one left by the
        // empty field.
        ShadowToast.reset();
        Screens.click(screen, R.id.calculateTemperature);
        assertEquals("Please enter a valid number", Screens.lastToast());
        assertEquals("", Screens.text(screen, R.id.answerTemperature));
    }

    @Test
    public void temperatureFormulaDialogShowsBothPictures() {
        TemperatureConverter screen = Screens.start(TemperatureConverter.class);
        Screens.click(screen, R.id.formulaTemperature);
        Dialog dialog = Screens.lastDialog();
        assertEquals(Screens.string(screen, R.string.TemperatureConversion), Screens.dialogText(R.id.title));
        assertEquals(Screens.string(screen, R.string.Formula_TemperatureConversion), Screens.dialogText(R.id.text));
        assertNotNull(((ImageView) dialog.findViewById(R.id.test_image)).getDrawable());
        assertNotNull(((ImageView) dialog.findViewById(R.id.test_image1)).getDrawable());
        // OK must close the dialog after both of its pictures are checked.
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Reads the five answers in MASS_ANSWERS order and compares them with the row minus its input
     * column; the "unit n" message names the row that fails.
     */
    private static void assertMass(Activity screen, int unit) {
        String[] shown = new String[MASS_ANSWERS.length];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = Screens.text(screen, MASS_ANSWERS[i]);
        }
        assertArrayEquals("unit " + unit, java.util.Arrays.copyOfRange(MASS[unit], 1, 6), shown);
    }
}
