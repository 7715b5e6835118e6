/*
 * Checks the spinning menus under Robolectric. Each menu button is clicked in turn and the class
 * name of the activity it starts is compared; locked buttons must instead show an upgrade dialog
 * that leads to a store page. The last two tests cover a calculator's Up arrow, which must lead
 * back to its parent menu, and the comma grouping of input fields as keys are typed one by one.
 */
package synenor.textilecalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.app.Activity;
import android.view.Window;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The spinning menu, the blow room, draw frame and comber menus, the Up arrow and the digit grouping. */
@RunWith(RobolectricTestRunner.class)
public class SpinningMenusTest {

    /**
     * Clicks buttons[i] and expects screens[i] to be the next started activity. The arrays must
     * have the same length, since an extra button would index past the end of screens.
     */
    private static void assertOpens(Activity menu, int[] buttons, Class<?>[] screens) {
        for (int i = 0; i < buttons.length; i++) {
            Screens.click(menu, buttons[i]);
            assertEquals(screens[i].getName(), Screens.opened(menu));
        }
    }

    @Test
    public void spinningMenuOpensSixSectionsAndOffersUpgrade() {
        SpinningCalculationTrial menu = Screens.start(SpinningCalculationTrial.class);
        assertOpens(menu, new int[] {R.id.button1, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7},
                new Class<?>[] {BlowroomActivity.class, DrawframeActivity.class, ComberActivity.class,
                        SpeedframeActivity.class, RingframeActivity.class, RotorspinningActivity.class});
        // Each menu passes its own store link, because the locked entries of different menus lead
        // to different pages.
        Screens.assertUpgradeDialogOpensStore(menu, R.id.button8,
                "https://play.google.com/store/apps/details?id=com.example.textilecalc.paid");
    }

    @Test
    public void blowroomMenuOpensCleaningEfficiencyAndCardProduction() {
        BlowroomActivity menu = Screens.start(BlowroomActivity.class);
        assertOpens(menu, new int[] {R.id.calculatecleaningefficiency, R.id.calculateCardProduction},
                new Class<?>[] {BlowroomCleaningEfficiency.class, CardProductionCalculation.class});
    }

    @Test
    public void drawframeMenuOpensThreeCalculatorsAndLocksTwo() {
        DrawframeActivity menu = Screens.start(DrawframeActivity.class);
        assertOpens(menu, new int[] {R.id.buttonproduction, R.id.buttondraft, R.id.buttonfiberxsection},
                new Class<?>[] {DrawframeProduction.class, DrawfarmeDraftcalculation.class, NumberofFiberinCrosssectionDrawframe.class});
        // Each locked button gets its own click and its own dialog check.
        for (int button : new int[] {R.id.buttonAPercentCalculation, R.id.buttonCountCorrection}) {
            Screens.assertUpgradeDialogOpensStore(menu, button, "https://play.google.com/store/apps/details?id=example.calculator.paid");
        }
    }

    @Test
    public void comberMenuOpensFiveCalculatorsAndLocksFour() {
        ComberActivity menu = Screens.start(ComberActivity.class);
        assertOpens(menu, new int[] {R.id.buttonproduction, R.id.buttonlapformerproduction, R.id.buttonbattweight,
                        R.id.buttonnumberoffibers, R.id.buttontotaldraft},
                new Class<?>[] {ComberProductionCalculation.class, LapformerProductionCalculation.class, BattweightCalculation.class,
                        BattNumberoffiberinCrosssection.class, ComberTotalDraftDrafting.class});
        for (int button : new int[] {R.id.buttonnoilpercentage, R.id.buttoncomberefficiency, R.id.buttonNepRemoval,
                R.id.buttonCountCorrection}) {
            Screens.assertUpgradeDialogOpensStore(menu, button,
                    "https://play.google.com/store/apps/details?id=example.textilecalculation.paid");
        }
    }

    @Test
    public void upArrowOfACalculatorReturnsToItsMenu() {
        BlowroomCleaningEfficiency screen = Screens.start(BlowroomCleaningEfficiency.class);
        // The action bar must show the Up affordance, and selecting android.R.id.home must be
        // consumed by returning true. The expected parent is then read from the parent intent that
        // the platform builds from the manifest.
        assertTrue((screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home)));
        assertEquals(BlowroomActivity.class.getName(), screen.getParentActivityIntent().getComponent().getClassName());
    }

    /**
     * Appends one character at a time and idles after each, so any formatting on the field reacts
     * to every keystroke as it would on a device, not once to the whole string.
     */
    private static void typeKeys(Activity screen, int fieldId, String keys) {
        EditText field = screen.findViewById(fieldId);
        for (char key : keys.toCharArray()) {
            field.append(String.valueOf(key));
            Screens.idle();
        }
    }

    @Test
    public void typedDigitsAreGroupedAndACalculatorReadsThemBack() {
        BattweightCalculation screen = Screens.start(BattweightCalculation.class);
        typeKeys(screen, R.id.inputNumberofFiberBattweightCalculation, "1234567.89");
        typeKeys(screen, R.id.inputMicBattweightCalculation, "25400");
        // Commas are inserted into the integer part only, and the decimals stay as typed.
        assertEquals("1,234,567.89", Screens.text(screen, R.id.inputNumberofFiberBattweightCalculation));
        assertEquals("25,400", Screens.text(screen, R.id.inputMicBattweightCalculation));
        Screens.click(screen, R.id.calculateBattweight);
        // The calculator must strip the commas before parsing: 1,234,567.89 × 25,400 / 25,400
        // gives the fibre count back as grams.
        assertEquals("1,234,567.89 Grams", Screens.text(screen, R.id.answerBattweight));

        Screens.type(screen, R.id.inputMicBattweightCalculation, "");
        // A leading decimal point gains a zero, so ".5" reads "0.5".
        typeKeys(screen, R.id.inputMicBattweightCalculation, ".5");
        assertEquals("0.5", Screens.text(screen, R.id.inputMicBattweightCalculation));
    }
}
