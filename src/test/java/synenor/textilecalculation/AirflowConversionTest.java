/*
 * Checks the airflow converter against a table of expected answers for 1,000 in each unit, both
 * while typing and after a unit change. It also checks that each unit button opens a dialog with
 * that unit's name and explanation. FROM_1000 is indexed first by spinner position, then by answer
 * field.
 */
package synenor.textilecalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AirflowConversionTest {

    /** 1,000 in the "from" unit at each spinner position: CFM, CMH, LPM. */
    private static final String[][] FROM_1000 = {
        {"1,000.00", "1,699.00", "28,328.00"},
        {"588.57", "1,000.00", "16,667.00"},
        {"35.30", "60.00", "1,000.00"}};

    /**
     * Row unit of FROM_1000 gives the expected CFM, CMH and LPM texts, in that column order.
     */
    private static void assertAnswers(AirflowConversion screen, int unit) {
        assertEquals(FROM_1000[unit][0], Screens.text(screen, R.id.answerCFM));
        assertEquals(FROM_1000[unit][1], Screens.text(screen, R.id.answerCMH));
        assertEquals(FROM_1000[unit][2], Screens.text(screen, R.id.answerLPM));
    }

    @Test
    public void convertsAsTheUserTypesFromEachUnit() {
        AirflowConversion screen = Screens.start(AirflowConversion.class);
        for (int unit = 0; unit < 3; unit++) {
            // The field is cleared before the pick, so the answers show a dash until the new value
            // is typed.
            Screens.type(screen, R.id.inputFlowConverter, "");
            Screens.pick(screen, R.id.spinnerFromFlowConverter, unit);
            assertEquals("-", Screens.text(screen, R.id.answerCFM));
            Screens.type(screen, R.id.inputFlowConverter, "1000");
            // The input itself is rewritten with a grouping comma as the user types.
            assertEquals("1,000", Screens.text(screen, R.id.inputFlowConverter));
            assertAnswers(screen, unit);
        }
    }

    @Test
    public void answersFollowWhenTheUnitChanges() {
        AirflowConversion screen = Screens.start(AirflowConversion.class);
        Screens.type(screen, R.id.inputFlowConverter, "1000");
        // Positions are picked in descending order, so consecutive picks always differ and each
        // must recompute from the unchanged input.
        for (int unit : new int[] {2, 1, 0}) {
            Screens.pick(screen, R.id.spinnerFromFlowConverter, unit);
            assertAnswers(screen, unit);
        }
    }

    @Test
    public void eachUnitButtonExplainsItsUnit() {
        AirflowConversion screen = Screens.start(AirflowConversion.class);
        int[][] buttons = {{R.id.CFM, R.string.CFM, R.string.CFMExplanation},
            {R.id.CMH, R.string.CMH, R.string.CMHExplanation}, {R.id.LPM, R.string.LPM, R.string.LPMExplanation}};
        for (int[] button : buttons) {
            Screens.click(screen, button[0]);
            Dialog dialog = Screens.lastDialog();
            assertEquals(Screens.string(screen, button[1]), Screens.dialogText(R.id.title));
            assertEquals(Screens.string(screen, button[2]), Screens.dialogText(R.id.text));
            // Pressing OK must dismiss the dialog before the next button is tried.
            dialog.findViewById(R.id.dialogButtonOK).performClick();
            assertFalse(dialog.isShowing());
        }
    }
}
