/*
 * Checks the rotor spinning calculators through the shared Screens helpers. filledProduction fills
 * every production input except TPM, so one test adds it and another leaves it empty. Each test
 * compares the exact answer strings, including units and spacing. The refusal checks then break
 * one field and expect toastmessage3, with every answer keeping the value from the run before it.
 */
package synenor.textilecalculation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RotorspinningCalculatorsTest {

    @Test
    public void deliverySpeedIsRotorSpeedOverTwist() {
        DeliverySpeedRotorSpinning screen = Screens.start(DeliverySpeedRotorSpinning.class);
        Screens.type(screen, R.id.inputRotorSpeedDeliverySpeedRotorSpinning, "100000");
        Screens.type(screen, R.id.inputTPMDeliverySpeedRotorSpinning, "800");
        Screens.click(screen, R.id.calculateDeliverySpeedRotorSpinning);
        // 100000 / 800 = 125.00 m/min.
        assertEquals("125.00", Screens.text(screen, R.id.answerDeliverySpeedRotorSpinning));
    }

    /**
     * TPM is left out here, so callers can add it or keep it empty.
     */
    private static ProductionCalculationRotorSpinning filledProduction() {
        ProductionCalculationRotorSpinning screen = Screens.start(ProductionCalculationRotorSpinning.class);
        Screens.type(screen, R.id.inputRotorSpeedProductionRotorSpinning, "90000");
        Screens.type(screen, R.id.inputYarnCountproductionRotorSpinning, "20");
        Screens.type(screen, R.id.inputNumberofRotorProductionRotorSpinning, "200");
        Screens.type(screen, R.id.inputEfficiencyProductionRotorSpinning, "90");
        Screens.type(screen, R.id.inputPackageWeightProductionRotorSpinning, "2000");
        return screen;
    }

    @Test
    public void productionGivesProductionPackageLengthRunningTimeAndDoffs() {
        ProductionCalculationRotorSpinning screen = filledProduction();
        Screens.type(screen, R.id.inputTPMProductionRotorSpinning, "900");
        Screens.click(screen, R.id.calculateProductionRotorSpinning);
        // These strings have two spaces before the unit, and the comparison is exact.
        assertEquals("31.91  Kg/Hour", Screens.text(screen, R.id.answerProductionRotorSpinning));
        assertEquals("67.73  Kilometers", Screens.text(screen, R.id.answerPackageLengthRotorSpinning));
        assertEquals("11.28  Hour", Screens.text(screen, R.id.answerPackageRunningTimeRotorSpinning));
        // The doffs fit the unrounded production: 31.914 kg/h × 24 h / 2 kg package = 382.97.
        assertEquals("382.97", Screens.text(screen, R.id.answerNumberofDoffsRotorSpinning));
        // A lone minus cannot be parsed, so all four answers must still show the figures above.
        Screens.type(screen, R.id.inputTPMProductionRotorSpinning, "-");
        Screens.assertRefused(screen, R.id.calculateProductionRotorSpinning, R.string.toastmessage3,
                R.id.answerProductionRotorSpinning, R.id.answerPackageLengthRotorSpinning,
                R.id.answerPackageRunningTimeRotorSpinning, R.id.answerNumberofDoffsRotorSpinning);
    }

    @Test
    public void emptyFieldShowsFillEveryFieldToast() {
        ProductionCalculationRotorSpinning screen = filledProduction();
        // TPM was never typed, so calculate must show toastmessage3.
        Screens.click(screen, R.id.calculateProductionRotorSpinning);
        assertEquals(Screens.string(screen, R.string.toastmessage3), Screens.lastToast());
    }

    @Test
    public void productionFormulaButtonsShowTheirFormulaAndOkCloses() {
        ProductionCalculationRotorSpinning screen = Screens.start(ProductionCalculationRotorSpinning.class);
        int[][] formulas = {
                {R.id.Production, R.string.RotorSpinningProduction, R.string.Formula_RotorSpinningProduction},
                {R.id.PackageLength, R.string.RotorSpinningPackageLength, R.string.Formula_RotorSpinningPackageLength},
                {R.id.PackageRunningTime, R.string.RotorSpinningPackageRunningTime,
                        R.string.Formula_RotorSpinningPackageRunningTime},
                {R.id.NumberofDoffs, R.string.RotorSpinningNumberofDoffsperDay,
                        R.string.Formula_RotorSpinningNumberofDoffsperDay}};
        for (int[] formula : formulas) {
            // 0 is passed for the picture, so only a non-null picture is required, not a
            // particular resource.
            Screens.assertFormulaDialog(screen, formula[0], formula[1], 0, formula[2]);
        }
    }

    @Test
    public void packageRunningTimeFromDeliverySpeed() {
        PackageRunningTimeDeliverySpeedRotorSpinning screen = Screens.start(PackageRunningTimeDeliverySpeedRotorSpinning.class);
        Screens.type(screen, R.id.inputPackageMassRunningTimeDeliveryRotorSpinning, "2000");
        Screens.type(screen, R.id.inputCountPackageRunningTimeDeliveryRotorSpinning, "20");
        Screens.type(screen, R.id.inputDeliverySpeedPackageRunningTimeDeliveryRotorSpinning, "110");
        Screens.click(screen, R.id.calculatePackageRunningTimeDeliveryRotorSpinning);
        assertEquals("10.25 Hour", Screens.text(screen, R.id.answerPackageRunningTimeDeliveryRotorSpinning));
        Screens.type(screen, R.id.inputDeliverySpeedPackageRunningTimeDeliveryRotorSpinning, "-");
        // The refusal keeps 10.25 Hour, the answer from the valid run above.
        Screens.assertRefused(screen, R.id.calculatePackageRunningTimeDeliveryRotorSpinning, R.string.toastmessage3,
                R.id.answerPackageRunningTimeDeliveryRotorSpinning);
    }

    @Test
    public void packageRunningTimeFromRotorSpeed() {
        PackageRunningTimeRotorSpeedRotorSpinning screen = Screens.start(PackageRunningTimeRotorSpeedRotorSpinning.class);
        Screens.type(screen, R.id.inputPackageMassRunningTimeRotorSpeedRotorSpinning, "2500");
        Screens.type(screen, R.id.inputTPMPackageRunningTimeRotorSpeedRotorSpinning, "800");
        Screens.type(screen, R.id.inputRotorSpeedPackageRunningTimeRotorSpeedRotorSpinning, "96000");
        Screens.type(screen, R.id.inputCountPackageRunningTimeDRotorSpeedRotorSpinning, "24");
        Screens.click(screen, R.id.calculatePackageRunningTimeDRotorSpeedRotorSpinning);
        assertEquals("14.10 Hour", Screens.text(screen, R.id.answerPackageRunningTimeDRotorSpeedRotorSpinning));
        Screens.type(screen, R.id.inputRotorSpeedPackageRunningTimeRotorSpeedRotorSpinning, "-");
        // A lone minus in rotor speed must leave the 14.10 Hour answer unchanged.
        Screens.assertRefused(screen, R.id.calculatePackageRunningTimeDRotorSpeedRotorSpinning, R.string.toastmessage3,
                R.id.answerPackageRunningTimeDRotorSpeedRotorSpinning);
    }

    @Test
    public void yarnLengthPerPackage() {
        YarnLenghtperPackageRotorSpinning screen = Screens.start(YarnLenghtperPackageRotorSpinning.class);
        Screens.type(screen, R.id.inputCountYarnLengthperPackageRotorSpinning, "30");
        Screens.type(screen, R.id.inputPackageMassYarnLengthPackageRotorSpinning, "2000");
        Screens.click(screen, R.id.calculateYarnLengthPackageRotorSpinning);
        assertEquals("101.58 Kilometers", Screens.text(screen, R.id.answerYarnLengthPackageRotorSpinning));
    }

    @Test
    public void numberOfDoffsPerDay() {
        NumberofDoffsRotorSpinning screen = Screens.start(NumberofDoffsRotorSpinning.class);
        Screens.type(screen, R.id.inputProductionNumberofDoffsRotorSpinning, "12.5");
        Screens.type(screen, R.id.inputPackageMassNumberofDoffsRotorSpinning, "2500");
        Screens.click(screen, R.id.calculateNumberofDoffsRotorSpinning);
        // 12.5 kg/h × 24 h / 2.5 kg = 120.00 doffs per day.
        assertEquals("120.00 per Day", Screens.text(screen, R.id.answerNumberofDoffsRotorSpinning));
    }
}
