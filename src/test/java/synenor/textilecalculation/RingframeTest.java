/*
 * Checks the ring frame menu and its calculators through Screens. The menu test clicks each
 * unlocked button in turn and reads which screen it started. The locked-button test expects the
 * upgrade dialog and the store link. Each calculator test types sample inputs, clicks calculate
 * and compares the exact answer strings, including any units and trailing spaces. Some tests then
 * break one field and expect a toast, with the old answers left untouched.
 */
package synenor.textilecalculation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RingframeTest {

    @Test
    public void menuOpensProductionDraftAndTpi() {
        RingframeActivity menu = Screens.start(RingframeActivity.class);
        // Screens.opened consumes the recorded intent, so each check sees only the screen started
        // by the click just before it.
        Screens.click(menu, R.id.calculateProduction);
        assertEquals(RingframeProductionCalculation.class.getName(), Screens.opened(menu));
        Screens.click(menu, R.id.calculateDraft);
        assertEquals(RingframeDraftCalculation.class.getName(), Screens.opened(menu));
        Screens.click(menu, R.id.calculateTPI);
        assertEquals(TPICalculation.class.getName(), Screens.opened(menu));
    }

    @Test
    public void lockedButtonsShowUpgradeDialogThatOpensTheStore() {
        RingframeActivity menu = Screens.start(RingframeActivity.class);
        // Each locked button must start no calculator, must show the upgrade dialog, and that
        // dialog's button must send ACTION_VIEW with exactly this store link.
        for (int button : new int[] {R.id.calculateDeliverySpeedRingframe, R.id.countCorrectionRing, R.id.Travelerspeedring}) {
            Screens.assertUpgradeDialogOpensStore(menu, button,
                    "https://play.google.com/store/apps/details?id=com.example.textilecalculator.paid");
        }
    }

    @Test
    public void productionGivesSpindleHourSpindleShiftMachineKgAndLbs() {
        RingframeProductionCalculation screen = Screens.start(RingframeProductionCalculation.class);
        Screens.type(screen, R.id.inputSpindleSpeedRingframeProduction, "15000");
        Screens.type(screen, R.id.inputCountRingframeProduction, "40");
        Screens.type(screen, R.id.inputNumberofSpindlesRingframeProduction, "960");
        Screens.type(screen, R.id.inputTPIRingframeProduction, "20");
        Screens.type(screen, R.id.inputEfficencyRingframeProduction, "90");
        Screens.click(screen, R.id.calculateRingframeProduction);
        // The figures fit this chain: 15000 / 20 = 750 in/min, × 60 × 0.9 = 1125 yd/h. Over 40 ×
        // 840 yd per lb, that is 15.1875 g per spindle-hour, shown as 15.19. Then × 8 = 121.50 g
        // per spindle-shift, and × 960 spindles = 116.64 kg or 257.14 lb per machine shift.
        assertEquals("15.19 ", Screens.text(screen, R.id.answerRingframeProduction));
        assertEquals("121.50 ", Screens.text(screen, R.id.answergpsRingframeProduction));
        assertEquals("116.64 ", Screens.text(screen, R.id.answergpsshiftRingframeProduction));
        assertEquals("257.14 ", Screens.text(screen, R.id.answerlbsshiftRingframeProduction));
    }

    @Test
    public void productionFormulaDialogsShowTheirFormulas() {
        RingframeProductionCalculation screen = Screens.start(RingframeProductionCalculation.class);
        // Each formula button must open a dialog with its own title, this exact picture resource
        // and its formula text, and OK must close it.
        Screens.assertFormulaDialog(screen, R.id.RingframeProduction, R.string.RingframeProductionCalculation,
                R.drawable.gpsringframe, R.string.Formula_RingframeProductionCalculation);
        Screens.assertFormulaDialog(screen, R.id.gpsRingframeProduction, R.string.gpsRingframeProductionCalculation,
                R.drawable.gpssringframe, R.string.Formula_gpsRingframeProductionCalculation);
    }

    @Test
    public void draftIsYarnCountOverRovingHank() {
        RingframeDraftCalculation screen = Screens.start(RingframeDraftCalculation.class);
        Screens.type(screen, R.id.inputRovingHankRingframeDraftCalculater, "1.1");
        Screens.type(screen, R.id.inputYarnCountRingframeDraftCalculation, "40");
        Screens.click(screen, R.id.calculateRingframeDraftCalculater);
        // 40 / 1.1 = 36.36, the yarn count over the roving hank to two decimals.
        assertEquals("36.36", Screens.text(screen, R.id.answerRingframeDraftCalculater));
    }

    @Test
    public void deliverySpeedInMetresPerMinute() {
        DeliveryspeedCalculationRingframe screen = Screens.start(DeliveryspeedCalculationRingframe.class);
        Screens.type(screen, R.id.inputTPIRingframeDeliverySpeed, "22.5");
        Screens.type(screen, R.id.inputSpindleSpeedRingframeDeliverySpeed, "16000");
        Screens.click(screen, R.id.calculateRingframeDeliverySpeed);
        // 16000 / 22.5 = 711.1 in/min, and × 0.0254 that is 18.06 m/min.
        assertEquals("18.06", Screens.text(screen, R.id.answerRingframeDeliverySpeed));
    }

    @Test
    public void countCorrectionGivesTargetDraftInNeAndTex() {
        CountCorrectionRing screen = Screens.start(CountCorrectionRing.class);
        Screens.type(screen, R.id.inputActualDraft, "30");
        Screens.type(screen, R.id.inputActualCount, "38");
        Screens.type(screen, R.id.inputTargetCount, "40");
        Screens.click(screen, R.id.calculateCountCorrection);
        // In Ne the target draft is 30 × 40 / 38 = 31.58.
        assertEquals("Target Draft = 31.58", Screens.text(screen, R.id.answerCountCorrection));
        // Position 1 switches the unit to tex, where the counts swap places in the ratio: 30 × 15
        // / 14.8 = 30.41. The actual draft of 30 carries over from before.
        Screens.pick(screen, R.id.spinnerCountUnit, 1);
        Screens.type(screen, R.id.inputActualCount, "15");
        Screens.type(screen, R.id.inputTargetCount, "14.8");
        Screens.click(screen, R.id.calculateCountCorrection);
        assertEquals("Target Draft = 30.41", Screens.text(screen, R.id.answerCountCorrection));
        // A lone dot is not a number. The calculator must refuse it with toastmessage4 and leave
        // 30.41 showing.
        Screens.type(screen, R.id.inputActualCount, ".");
        Screens.assertRefused(screen, R.id.calculateCountCorrection, R.string.toastmessage4, R.id.answerCountCorrection);
    }

    @Test
    public void travellerSpeedInMetresPerSecond() {
        TravelerSpeed screen = Screens.start(TravelerSpeed.class);
        Screens.type(screen, R.id.inputSpindleSpeedTravelerSpeed, "16000");
        Screens.type(screen, R.id.inputSRingDiameterTravelerSpeed, "42");
        Screens.click(screen, R.id.calculateTravelerSpeed);
        // The expected text carries its unit; this is the speed for a 42 mm ring at 16000 rpm.
        assertEquals("35.17 Mtr/Sec", Screens.text(screen, R.id.answerTravelerSpeed));
    }
}
