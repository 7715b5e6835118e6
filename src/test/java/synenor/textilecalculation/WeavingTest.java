/*
 * Robolectric tests that drive the weaving screens. Each test starts its own activity through
 * Screens, types into fields, picks spinner positions and clicks, then compares the opened screen,
 * a toast or the shown answer texts with expected strings. Answers are matched as exact formatted
 * strings, including grouping commas and trailing spaces.
 */
package synenor.textilecalculation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeavingTest {

    @Test
    public void weavingMenuButtonsOpenTheirScreens() {
        // One menu instance is reused: each click is checked against the screen it opened before
        // the next button is pressed.
        WeavingandKnittingActivty menu = Screens.start(WeavingandKnittingActivty.class);
        Screens.click(menu, R.id.GSMCalculation);
        assertEquals(GSMCalculationWeavingCalculation.class.getName(), Screens.opened(menu));
        Screens.click(menu, R.id.WarpandWeftCalculation);
        assertEquals(WarpandWeftCalculation.class.getName(), Screens.opened(menu));
        Screens.click(menu, R.id.ClothCoverFactor);
        assertEquals(CoverFactorWeavingCalculation.class.getName(), Screens.opened(menu));
    }

    @Test
    public void knittingYarnCountShowsUpgradeDialogThatOpensTheStore() {
        WeavingandKnittingActivty menu = Screens.start(WeavingandKnittingActivty.class);
        Screens.assertUpgradeDialogOpensStore(menu, R.id.YarnCountKnitGSM,
                "https://play.google.com/store/apps/details?id=example.textilecalculation.paid");
    }

    @Test
    public void warpAndWeftInInchesAndCentimetres() {
        // Rows follow the unit spinner positions 0 and 1. Length is 72+6+4+18 = 100, width is
        // 20+1+1 = 22, and ends are 22×24 = 528. Warp yarn is 528×100 = 52800, which gives 1466.67
        // yards from inches (/36) or 528 meters from centimeters (/100). Weft is 100×20×(22+2) =
        // 48000, which gives 1333.33 yards or 480 meters.
        String[][] expected = {
                {"100.00 Inches", "22.00 Inches", "528.00 ", "1,466.67 Yards", "1,333.33 Yards"},
                {"100.00 Centimeters", "22.00 Centimeters", "528.00 ", "528.00 Meters", "480.00 Meters"}};
        WarpandWeftCalculation screen = Screens.start(WarpandWeftCalculation.class);
        int[] fields = {R.id.FinishedlengthPiece, R.id.FringeLength, R.id.Shrinkage, R.id.LoomWaste, R.id.FinishedClothWidth,
                R.id.DrawIn, R.id.ShrinkageWeftYarn, R.id.EPI, R.id.Takeup, R.id.PPI};
        String[] values = {"72", "6", "4", "18", "20", "1", "1", "24", "2", "20"};
        for (int i = 0; i < fields.length; i++) {
            Screens.type(screen, fields[i], values[i]);
        }
        // Inputs are typed only once, so both passes differ only in the unit spinner.
        for (int unit = 0; unit < 2; unit++) {
            Screens.pick(screen, R.id.spinnerLengthUnitSelection, unit);
            Screens.click(screen, R.id.calculateWarp);
            assertArrayEquals(expected[unit], texts(screen, R.id.answerTotalLentghWarp, R.id.answerTotalWidthWarp,
                    R.id.answerTotalNumberofEnds, R.id.answerYarnNeededforWarp, R.id.answerTotalLengthWeft));
        }
    }

    @Test
    public void calculatingWithAnEmptyFieldShowsTheToast() {
        WarpandWeftCalculation screen = Screens.start(WarpandWeftCalculation.class);
        Screens.click(screen, R.id.calculateWarp);
        // No field is filled, so calculating must refuse and show toastmessage3.
        assertEquals(Screens.string(screen, R.string.toastmessage3), Screens.lastToast());
    }

    @Test
    public void coverFactorForNeOrTexAndThreadsPerInchOrCm() {
        // {count unit, thread unit, warp, weft, cloth cover factor}
        String[][] table = {
                {"0", "0", "16.0000 ", "12.0000 ", "21.1429 "},
                {"0", "1", "40.6400 ", "30.4800 ", "26.8805 "},
                {"1", "0", "10.5349 ", "12.3456 ", "18.2355 "},
                {"1", "1", "26.7586 ", "31.3578 ", "28.1489 "}};
        // Row {0,0} agrees with 64/√16 = 16 and 60/√25 = 12, with cloth 16+12−16×12/28 = 21.1429.
        // Row {0,1} first scales threads by 2.54, so 162.56/4 = 40.64.
        CoverFactorWeavingCalculation screen = Screens.start(CoverFactorWeavingCalculation.class);
        Screens.type(screen, R.id.inputWarpCount, "16");
        Screens.type(screen, R.id.inputWeftCount, "25");
        Screens.type(screen, R.id.inputWarpThreadCount, "64");
        Screens.type(screen, R.id.inputWeftThreadUnit, "60");
        for (String[] row : table) {
            Screens.pick(screen, R.id.spinnerSelectCountUnit, Integer.parseInt(row[0]));
            Screens.pick(screen, R.id.spinnerSelectThreadCountUnit, Integer.parseInt(row[1]));
            Screens.click(screen, R.id.calculateCoverFactor);
            // The message row[0]+row[1] names the failing spinner pair.
            assertArrayEquals(row[0] + row[1], new String[] {row[2], row[3], row[4]},
                    texts(screen, R.id.answerWarpCoverfactor, R.id.answerWeftCoverFactor, R.id.answerClothCoverFactor));
        }
        // "-" is not a number, so the calculation must be refused with the same toast.
        Screens.type(screen, R.id.inputWeftCount, "-");
        Screens.assertRefused(screen, R.id.calculateCoverFactor, R.string.toastmessage3,
                R.id.answerWarpCoverfactor, R.id.answerWeftCoverFactor, R.id.answerClothCoverFactor);
        // The cloth answer still holds the value from the last table row {1,1}.
        assertEquals("28.1489 ", Screens.text(screen, R.id.answerClothCoverFactor));
    }

    /**
     * Returns the view texts in the same order as ids.
     */
    private static String[] texts(Activity screen, int... ids) {
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = Screens.text(screen, ids[i]);
        }
        return texts;
    }
}
