/*
 * Checks the speed frame menu and its calculators through Screens. The menu test clicks four
 * buttons in turn and reads each started screen. The calculator tests type sample values, click
 * calculate and compare exact answer strings. The refusal checks empty a field or type a lone
 * minus, then expect a toast and an unchanged answer. The last test checks which toast each
 * calculator uses for empty fields.
 */
package synenor.textilecalculation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeedframeTest {

    @Test
    public void menuOpensProductionDraftTpiAndDeliverySpeed() {
        SpeedframeActivity menu = Screens.start(SpeedframeActivity.class);
        // opened removes each recorded intent as it reads it, so the four clicks are checked one
        // by one in order.
        Screens.click(menu, R.id.calculateProduction);
        assertEquals(SpeedframeProductionCalculation.class.getName(), Screens.opened(menu));
        Screens.click(menu, R.id.calculateDraft);
        assertEquals(SpeedframeDraftCalculation.class.getName(), Screens.opened(menu));
        Screens.click(menu, R.id.calculateTPI);
        assertEquals(TPICalculation.class.getName(), Screens.opened(menu));
        Screens.click(menu, R.id.calculateDeliverySpeedSpeedframe);
        assertEquals(DeliveryspeedSpeedframe.class.getName(), Screens.opened(menu));
    }

    @Test
    public void productionGivesMachineShiftSpindleShiftAndSpindleHour() {
        SpeedframeProductionCalculation screen = Screens.start(SpeedframeProductionCalculation.class);
        Screens.type(screen, R.id.inputFlyerSpeedSpeedframeProduction, "1000");
        Screens.type(screen, R.id.inputHankSpeedframeProduction, "1.2");
        Screens.type(screen, R.id.inputNumberofSpindlesSpeedframeProduction, "120");
        Screens.type(screen, R.id.inputTPISpeedframeProduction, "1.3");
        Screens.type(screen, R.id.inputEfficencySpeedframeProduction, "85");
        Screens.click(screen, R.id.calculateSpeedframeProduction);
        // The figures fit this chain: 1000 / 1.3 = 769.2 in/min, × 60 × 0.85 = 1089.7 yd/h. Over
        // 1.2 × 840 yd per lb, that gives 0.49 kg per spindle-hour. Then × 8 = 3.92 kg per
        // spindle-shift, and × 120 spindles = 470.77 kg per machine shift.
        assertEquals("470.77 ", Screens.text(screen, R.id.answerSpeedframeProduction));
        assertEquals("3.92 ", Screens.text(screen, R.id.answergpsSpeedframeProduction));
        assertEquals("0.49 ", Screens.text(screen, R.id.answergpsshiftSpeedframeProduction));
    }

    @Test
    public void productionFormulaDialogsShowTheirFormulas() {
        SpeedframeProductionCalculation screen = Screens.start(SpeedframeProductionCalculation.class);
        Screens.assertFormulaDialog(screen, R.id.SpeedframeProduction, R.string.SpeedframeProductionCalculation,
                R.drawable.kgperhrspeedframe, R.string.Formula_SpeedframeProductionCalculation);
        Screens.assertFormulaDialog(screen, R.id.gpsSpeedframeProduction, R.string.gpsSpeedframeProductionCalculation,
                R.drawable.kgperspindlepershift, R.string.Formula_gpsSpeedframeProductionCalculation);
    }

    @Test
    public void draftIsRovingHankOverSliverHank() {
        SpeedframeDraftCalculation screen = Screens.start(SpeedframeDraftCalculation.class);
        Screens.type(screen, R.id.inputSliverHankSpeedframeDraft, "0.13");
        Screens.type(screen, R.id.inputRovingHankSpeedframeDraft, "1.1");
        Screens.click(screen, R.id.calculateSpeedframeDraft);
        // 1.1 / 0.13 = 8.46, the roving hank over the sliver hank.
        assertEquals("8.46", Screens.text(screen, R.id.answerSpeedframeDraft));
        Screens.type(screen, R.id.inputRovingHankSpeedframeDraft, "");
        // With the roving hank emptied, only toastmessage3 may show and 8.46 must stay.
        Screens.assertRefused(screen, R.id.calculateSpeedframeDraft, R.string.toastmessage3, R.id.answerSpeedframeDraft);
    }

    @Test
    public void deliverySpeedInMetresPerMinute() {
        DeliveryspeedSpeedframe screen = Screens.start(DeliveryspeedSpeedframe.class);
        Screens.type(screen, R.id.inputTPISpeedframeDeliverySpeed, "1.3");
        Screens.type(screen, R.id.inputSpindleSpeedSpeedframeDeliverySpeed, "1100");
        Screens.click(screen, R.id.calculateSpeedframeDeliverySpeed);
        // 1100 / 1.3 = 846.2 in/min, and × 0.0254 that is 21.49 m/min.
        assertEquals("21.49", Screens.text(screen, R.id.answerSpeedframeDeliverySpeed));
    }

    @Test
    public void tpiFromCountAndTwistMultiplier() {
        TPICalculation screen = Screens.start(TPICalculation.class);
        Screens.type(screen, R.id.inputCountTPICalculation, "30");
        Screens.type(screen, R.id.inputTMTPICalculation, "4");
        Screens.click(screen, R.id.calculateTPICalculation);
        // 4 × √30 = 21.91, the twist multiplier times the square root of the count.
        assertEquals("21.91", Screens.text(screen, R.id.answerTPICalculation));
        Screens.type(screen, R.id.inputTMTPICalculation, "-");
        Screens.assertRefused(screen, R.id.calculateTPICalculation, R.string.toastmessage3, R.id.answerTPICalculation);
    }

    @Test
    public void emptyFieldsAskForEveryValue() {
        SpeedframeDraftCalculation draft = Screens.start(SpeedframeDraftCalculation.class);
        // Only the sliver hank is typed; the roving hank stays empty.
        Screens.type(draft, R.id.inputSliverHankSpeedframeDraft, "0.13");
        Screens.click(draft, R.id.calculateSpeedframeDraft);
        assertEquals(Screens.string(draft, R.string.toastmessage3), Screens.lastToast());
        CountCorrectionRing correction = Screens.start(CountCorrectionRing.class);
        // Count correction with nothing typed answers with toastmessage4, not toastmessage3.
        Screens.click(correction, R.id.calculateCountCorrection);
        assertEquals(Screens.string(correction, R.string.toastmessage4), Screens.lastToast());
    }
}
