/*
 * Drives each spinning calculator screen under Robolectric through the Screens helpers. A test
 * starts a screen, fills its fields, presses calculate and compares the shown answer text, which
 * includes the app's formatting such as comma grouping, two decimals and unit suffixes. Several
 * tests then switch the count-unit spinner on the same screen and calculate again, or type a value
 * such as a lone minus and expect the screen to refuse it with a given toast. The private helpers
 * pair field or answer ids with strings by position, so each pair of arrays must line up.
 */
package synenor.textilecalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The blow room, card, draw frame and comber calculators, those behind the upgrade included. */
@RunWith(RobolectricTestRunner.class)
public class SpinningCalculatorsTest {

    /**
     * Types values[i] into fields[i]; values needs at least as many entries as fields or the loop
     * throws, and any extra values are ignored.
     */
    private static void typeAll(Activity screen, int[] fields, String... values) {
        for (int i = 0; i < fields.length; i++) {
            Screens.type(screen, fields[i], values[i]);
        }
    }

    /**
     * Compares answers[i] with expected[i] in order and stops at the first mismatch, so a
     * production test must list hour, shift and day in the same order as its ids.
     */
    private static void assertAnswers(Activity screen, int[] answers, String... expected) {
        for (int i = 0; i < answers.length; i++) {
            assertEquals(expected[i], Screens.text(screen, answers[i]));
        }
    }

    /**
     * The cast result is null if the dialog has no view with this id, so the assertNotNull callers
     * would meet a NullPointerException rather than an assertion failure.
     */
    private static ImageView picture(Dialog dialog, int id) {
        return (ImageView) dialog.findViewById(id);
    }

    @Test
    public void cleaningEfficiencyAndItsFormula() {
        BlowroomCleaningEfficiency screen = Screens.start(BlowroomCleaningEfficiency.class);
        typeAll(screen, new int[] {R.id.inputFeedTrashweightBlowroomCleaningEfficiecy,
                R.id.inputDeliveryTrashweightBlowroomCleaningEfficiency}, "5", "2");
        Screens.click(screen, R.id.calculateBlowroomCleaningEfficiency);
        // 60.00 agrees with (5 − 2) / 5 × 100: the trash removed as a percentage of the trash fed.
        assertEquals("60.00", Screens.text(screen, R.id.answerBlowroomCleaningEfficency));

        Screens.assertFormulaDialog(screen, R.id.formulaBlowroomCleaningEfficiency, R.string.BlowroomCleaningEfficiency, 0,
                R.string.Formula_BlowroomCleaningEfficiency);
    }

    @Test
    public void emptyFieldsShowEachScreensToast() {
        // Each screen is clicked with its fields left empty, and the three screens answer with
        // three different toast strings, so each is checked against its own.
        Activity screen = Screens.start(BlowroomCleaningEfficiency.class);
        Screens.click(screen, R.id.calculateBlowroomCleaningEfficiency);
        assertEquals(Screens.string(screen, R.string.toastmessage3), Screens.lastToast());
        screen = Screens.start(NumberofFiberinCrosssectionDrawframe.class);
        Screens.click(screen, R.id.calculateNumberofFiberDrawframe);
        assertEquals(Screens.string(screen, R.string.toastmessage1), Screens.lastToast());
        screen = Screens.start(CountCorrection.class);
        Screens.click(screen, R.id.calculateCountCorrection);
        assertEquals(Screens.string(screen, R.string.toastmessage4), Screens.lastToast());
    }

    @Test
    public void cardProductionInNeAndKtex() {
        CardProductionCalculation screen = Screens.start(CardProductionCalculation.class);
        int[] answers = {R.id.answerCardProductionkgperhr, R.id.answerCardProductionkgpershift, R.id.answerCardProductionkgperday};
        typeAll(screen, new int[] {R.id.inputDeliverySpeedCardProduction, R.id.inputSliverHankCardProduction,
                R.id.inputEfficencyCardProduction}, "200", "0.12", "90");
        Screens.click(screen, R.id.calculateCardProduction);
        // A shift is eight hours and a day three shifts in these figures: 53.25 × 8 = 426 and 426
        // × 3 = 1,278.
        assertAnswers(screen, answers, "53.25 Kg/Hr", "426.00 Kg/Shift", "1,278.00 Kg/Day");

        // After position 1 is picked, the figures follow speed × 60 × hank × efficiency: 200 × 60
        // × 5 g × 0.9 = 54,000 g, shown as 54.00 Kg/Hr.
        Screens.pick(screen, R.id.spinnerSelectCountUnitCardProduction, 1);
        Screens.type(screen, R.id.inputSliverHankCardProduction, "5");
        Screens.click(screen, R.id.calculateCardProduction);
        assertAnswers(screen, answers, "54.00 Kg/Hr", "432.00 Kg/Shift", "1,296.00 Kg/Day");
        Screens.type(screen, R.id.inputSliverHankCardProduction, "-");
        // A lone minus typed after a good run must be refused with toastmessage3, and the answer
        // ids are passed along with the refusal check.
        Screens.assertRefused(screen, R.id.calculateCardProduction, R.string.toastmessage3, answers);
    }

    @Test
    public void drawframeProductionInNeAndKtex() {
        DrawframeProduction screen = Screens.start(DrawframeProduction.class);
        int[] answers = {R.id.answerDrawframeproductionkgperhr, R.id.answerDrawframeproductionkgpershift,
                R.id.answerDrawframeproductionkgperday};
        typeAll(screen, new int[] {R.id.inputDeliverySpeedDrawframeProduction, R.id.inputSliverHankDrawframeProduction,
                R.id.inputEfficencydrawframeProduction}, "500", "0.12", "90");
        Screens.click(screen, R.id.calculateDrawframeProduction);
        // This screen writes "Kg/Hour" where the card screen writes "Kg/Hr". The Ne hour figure is
        // 2.5 times the card one, matching a speed of 500 against 200 at the same hank and
        // efficiency.
        assertAnswers(screen, answers, "132.75 Kg/Hour", "1,062.00 Kg/Shift", "3,186.00 Kg/Day");

        Screens.pick(screen, R.id.spinnerSelectCountUnitDrawframeProduction, 1);
        Screens.type(screen, R.id.inputSliverHankDrawframeProduction, "4");
        Screens.click(screen, R.id.calculateDrawframeProduction);
        // 500 × 60 × 4 g × 0.9 = 108,000 g gives 108.00, then × 8 gives the shift figure and × 3
        // the day figure.
        assertAnswers(screen, answers, "108.00 Kg/Hour", "864.00 Kg/Shift", "2,592.00 Kg/Day");
        // An empty hank field and a lone minus are both refused with the same toast.
        Screens.type(screen, R.id.inputSliverHankDrawframeProduction, "");
        Screens.assertRefused(screen, R.id.calculateDrawframeProduction, R.string.toastmessage3, answers);
        Screens.type(screen, R.id.inputSliverHankDrawframeProduction, "-");
        Screens.assertRefused(screen, R.id.calculateDrawframeProduction, R.string.toastmessage3, answers);
    }

    @Test
    public void drawframeDraft() {
        DrawfarmeDraftcalculation screen = Screens.start(DrawfarmeDraftcalculation.class);
        typeAll(screen, new int[] {R.id.inputFeedHankDrawframeDraftCalculation, R.id.inputDeliveryHankDrawFrameDraftCalculation,
                R.id.inputDoublingDrawframeDraftCalculation}, "0.10", "0.12", "6");
        Screens.click(screen, R.id.calculateDrawframeDraft);
        // 7.20 agrees with delivery hank / feed hank × doublings: 0.12 / 0.10 × 6.
        assertEquals("7.20", Screens.text(screen, R.id.answerDrawframeDraftCalculation));
    }

    @Test
    public void fibresInDrawframeCrossSectionFromMicronaireOrDenierToKtexOrNe() {
        NumberofFiberinCrosssectionDrawframe screen = Screens.start(NumberofFiberinCrosssectionDrawframe.class);
        // from, to, fineness, sliver hank, fibres
        String[][] cases = {{"0", "0", "4", "4", "25,381"}, {"0", "1", "4", "0.2", "18,750"},
                {"1", "0", "1.5", "4", "24,000"}, {"1", "1", "1.5", "0.2", "17,700"}};
        // One screen is reused for all four cases. Both spinners are set before typing, so the
        // from and to positions in the row apply to that calculation, and the fields are
        // overwritten each time.
        for (String[] c : cases) {
            Screens.pick(screen, R.id.spinnerFromNumberofFiberDrawframe, Integer.parseInt(c[0]));
            Screens.pick(screen, R.id.spinnerToNumberofFiberDrawframe, Integer.parseInt(c[1]));
            typeAll(screen, new int[] {R.id.inputFiberFinenessNumberoffiberDrawframe, R.id.inputSliverHankNumberofFiberDrawframe},
                    c[2], c[3]);
            Screens.click(screen, R.id.calculateNumberofFiberDrawframe);
            assertEquals(c[4], Screens.text(screen, R.id.answerNumberofFiberDrawframe));
        }
    }

    @Test
    public void comberProduction() {
        ComberProductionCalculation screen = Screens.start(ComberProductionCalculation.class);
        typeAll(screen, new int[] {R.id.inputNippingRateComberProduction, R.id.inputFeedAmountComberProduction,
                R.id.inputNoilComberProduction, R.id.inputBattWeightComberProduction, R.id.inputTensionComberProduction,
                R.id.inputEfficencyComberProduction}, "300", "5", "15", "70", "2", "90");
        Screens.click(screen, R.id.calculateComberProduction);
        // Shift and day again follow eight hours and three shifts: 37.80 × 8 = 302.40, and 302.40
        // × 3 = 907.20.
        assertAnswers(screen, new int[] {R.id.answerComberProductionkgperhr, R.id.answerComberproductionkgpershift,
                R.id.answerComberproductionkgperday}, "37.80", "302.40", "907.20");
    }

    @Test
    public void battWeight() {
        BattweightCalculation screen = Screens.start(BattweightCalculation.class);
        typeAll(screen, new int[] {R.id.inputNumberofFiberBattweightCalculation, R.id.inputMicBattweightCalculation},
                "254000", "4.5");
        Screens.click(screen, R.id.calculateBattweight);
        // 45.00 agrees with fibres × micronaire / 25,400: 254,000 × 4.5 / 25,400 = 45.
        assertEquals("45.00 Grams", Screens.text(screen, R.id.answerBattweight));
    }

    @Test
    public void fibresInBattCrossSection() {
        BattNumberoffiberinCrosssection screen = Screens.start(BattNumberoffiberinCrosssection.class);
        typeAll(screen, new int[] {R.id.inputBattNumberofFiber, R.id.inputMicNumberoffiber}, "2", "4");
        Screens.click(screen, R.id.calculateNumberofFiber);
        // This is the batt weight figure turned round: 2 × 25,400 / 4 = 12,700. The expected text
        // keeps the trailing space the screen writes after the number.
        assertEquals("12,700.00 ", Screens.text(screen, R.id.answerNumberofFiber));
    }

    @Test
    public void comberTotalDraftInNeAndKtexAndItsTwoFormulaPictures() {
        ComberTotalDraftDrafting screen = Screens.start(ComberTotalDraftDrafting.class);
        typeAll(screen, new int[] {R.id.inputBattTensionComberTotalDraft, R.id.inputFeedAmountComberTotalDraft,
                R.id.inputNoilBComberTotalDraft, R.id.inputBattweightComberTotalDraft, R.id.inputSliverHankComberTotalDrfat},
                "2", "5", "15", "70", "0.12");
        Screens.click(screen, R.id.calculateComberTotalDraft);
        // The answer here also carries a trailing space. With the count-unit switch below, the
        // same batt figures give 14.59 at 0.12 Ne and 14.29 at 5 ktex.
        assertEquals("14.59 ", Screens.text(screen, R.id.answerComberTotalDraft));

        Screens.pick(screen, R.id.spinnerSelectCountUnit, 1);
        Screens.type(screen, R.id.inputSliverHankComberTotalDrfat, "5");
        Screens.click(screen, R.id.calculateComberTotalDraft);
        assertEquals("14.29 ", Screens.text(screen, R.id.answerComberTotalDraft));

        // This dialog holds two pictures, so it is checked by its title and by both image views
        // holding a drawable.
        Screens.click(screen, R.id.formulaComberTotalDraft);
        assertEquals(Screens.string(screen, R.string.ComberTotalDraftCalculation), Screens.dialogText(R.id.title));
        assertNotNull(picture(Screens.lastDialog(), R.id.test_image).getDrawable());
        assertNotNull(picture(Screens.lastDialog(), R.id.test_image1).getDrawable());
    }

    @Test
    public void comberNoilPercentageBehindTheUpgrade() {
        ComberNoilPercentageCalculation screen = Screens.start(ComberNoilPercentageCalculation.class);
        typeAll(screen, new int[] {R.id.inputNoilweightComberNoilCalculation, R.id.inputSliverweightComberNoilCalculation},
                "15", "85");
        Screens.click(screen, R.id.calculateComberNoilCalculation);
        // 15 / (15 + 85) × 100 = 15.00: the noil as a share of noil plus sliver.
        assertEquals("15.00", Screens.text(screen, R.id.answerComberNoilCalculation));
    }

    @Test
    public void comberEfficiencyBehindTheUpgrade() {
        ComberEffciencyComber screen = Screens.start(ComberEffciencyComber.class);
        typeAll(screen, new int[] {R.id.inputSpanLengthComberSliver, R.id.inputSpanLengthComberlap, R.id.inputNoilExtracted},
                "30", "25", "16");
        Screens.click(screen, R.id.calculateComberEfficiency);
        // (30 − 25) / 25 × 100 = 20 % gain in span length, divided by 16 % noil, gives 1.25.
        assertEquals("1.25 Per Unit Noil", Screens.text(screen, R.id.answerComberEfficiency));
    }

    @Test
    public void nepRemovalEfficiencyBehindTheUpgrade() {
        NepRemovalEfficiency screen = Screens.start(NepRemovalEfficiency.class);
        typeAll(screen, new int[] {R.id.inputNepsComberLap, R.id.inputNepsSliver}, "200", "50");
        Screens.click(screen, R.id.calculateNepRemovalEfficiency);
        // (200 − 50) / 200 × 100 = 75.
        assertEquals("75.00 ", Screens.text(screen, R.id.answerNepRemovalEfficiency));
    }

    @Test
    public void countCorrectionInNeAndKtexBehindTheUpgrade() {
        CountCorrection screen = Screens.start(CountCorrection.class);
        typeAll(screen, new int[] {R.id.inputActualCount, R.id.inputTargetCount, R.id.inputActualDraft}, "30", "32", "8");
        Screens.click(screen, R.id.calculateCountCorrection);
        // In Ne the target draft is actual draft × target count / actual count: 8 × 32 / 30 =
        // 8.533, shown as 8.53.
        assertEquals("Target Draft = 8.53", Screens.text(screen, R.id.answerCountCorrection));

        Screens.pick(screen, R.id.spinnerCountUnit, 1);
        typeAll(screen, new int[] {R.id.inputActualCount, R.id.inputTargetCount}, "3", "3.2");
        Screens.click(screen, R.id.calculateCountCorrection);
        // In ktex the ratio is inverted, since a higher ktex is a coarser count: 8 × 3 / 3.2 =
        // 7.50.
        assertEquals("Target Draft = 7.50", Screens.text(screen, R.id.answerCountCorrection));
        Screens.type(screen, R.id.inputActualCount, ".");
        // A lone decimal point in the actual count is refused with toastmessage4.
        Screens.assertRefused(screen, R.id.calculateCountCorrection, R.string.toastmessage4, R.id.answerCountCorrection);
    }
}
