/*
 * Robolectric tests drive the main menu and four calculators through the Screens helpers: start an
 * activity, type into fields, pick spinner positions, click, then compare the displayed text.
 * Expected numbers are worked examples of each screen's formula, so a change to a formula, to the
 * rounding or to the formatter's locale shows up here. Each test starts its own activities and
 * shares no state with the others.
 */
package synenor.textilecalculation;

import static org.junit.Assert.assertEquals;
import static synenor.textilecalculation.Screens.click;
import static synenor.textilecalculation.Screens.lastToast;
import static synenor.textilecalculation.Screens.opened;
import static synenor.textilecalculation.Screens.pick;
import static synenor.textilecalculation.Screens.start;
import static synenor.textilecalculation.Screens.string;
import static synenor.textilecalculation.Screens.text;
import static synenor.textilecalculation.Screens.type;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main menu and the four calculators that the first commit opened but did not hold. */
@RunWith(RobolectricTestRunner.class)
public class AddedScreensTest {

    @Test
    public void mainMenuButtonsOpenTheirScreens() {
        // Each row pairs a button id with the activity it must open, in the same order as the
        // menu's wiring.
        Object[][] buttons = {
                {R.id.buttonSpinningCalculation, SpinningCalculationTrial.class},
                {R.id.buttonWeavingKnitting, WeavingandKnittingActivty.class},
                {R.id.buttonUnitConverter, UnitConverterTrial.class},
                {R.id.buttonTwistCalculation, TwistCalculation.class},
                {R.id.buttonCountCalculation, CountCalculations.class},
                {R.id.buttonSpinplan, Spinplan.class},
                {R.id.buttonAirflowConversion, AirflowConversion.class},
                {R.id.buttonCFMCalculation, CFMCalculation.class},
                {R.id.buttonRhCalculation, RhCalculation.class},
                {R.id.buttonFQIConventional, FQIConventioanlMethod.class},
                {R.id.buttonFQIHVI, FQIHVI.class},
                {R.id.buttonFiberQualityIndex, FiberQualityIndex.class},
                {R.id.buttonFiberQualityIndex1, FiberQualityIndex1.class},
                {R.id.buttonFiberLengthInfo, FiberLengthGeneralInfo.class},
        };
        MainActivityTrial menu = start(MainActivityTrial.class);
        for (Object[] button : buttons) {
            // All clicks go to one menu instance, so each assertion expects opened to name the
            // target of the latest click.
            click(menu, (Integer) button[0]);
            assertEquals(((Class<?>) button[1]).getName(), opened(menu));
        }
    }

    @Test
    public void lengthConverterFollowsInputAndUnit() {
        ConverterLengthTrial converter = start(ConverterLengthTrial.class);
        // The answers already show a dash before any typing.
        assertEquals("-", text(converter, R.id.answerMetre));
        type(converter, R.id.inputLengthConverter, "2");
        // For 2 metres: 2 / 0.9144 = 2.187 yards, 2 / 0.0254 = 78.74 inches and 2 / 0.3048 = 6.56
        // feet.
        assertEquals("2.00", text(converter, R.id.answerMetre));
        assertEquals("200.00", text(converter, R.id.answerCentimetre));
        assertEquals("2.19", text(converter, R.id.answerYard));
        assertEquals("78.74", text(converter, R.id.answerInch));
        assertEquals("6.56", text(converter, R.id.answerFoot));
        // Position 4 is foot, so the same 2 now means 0.6096 m, and the answers change without
        // retyping.
        pick(converter, R.id.spinnerFromLengthConverter, 4);
        assertEquals("0.61", text(converter, R.id.answerMetre));
        assertEquals("24.00", text(converter, R.id.answerInch));
        assertEquals("0.67", text(converter, R.id.answerYard));
        // Clearing the field makes the parse fail, so every answer returns to a dash.
        type(converter, R.id.inputLengthConverter, "");
        assertEquals("-", text(converter, R.id.answerFoot));
    }

    @Test
    public void gsmFromThreadDensitiesAndCounts() {
        GSMCalculationWeavingCalculation gsm = start(GSMCalculationWeavingCalculation.class);
        type(gsm, R.id.inputEPIGSM, "120");
        type(gsm, R.id.inputPPIGSM, "80");
        type(gsm, R.id.inputWarpCountGSM, "40");
        // Weft count is still empty here, so the click must only raise the toast and leave the
        // answer blank.
        click(gsm, R.id.calculateGSM);
        assertEquals(string(gsm, R.string.toastmessage3), lastToast());
        assertEquals("", text(gsm, R.id.answerGSM));
        type(gsm, R.id.inputWeftCountGSM, "30");
        click(gsm, R.id.calculateGSM);
        // (120 / 40 + 80 / 30) × 23.25 = 5.6667 × 23.25 = 131.75.
        assertEquals("131.75", text(gsm, R.id.answerGSM));
    }

    @Test
    public void lapFormerProductionPerHourShiftAndDay() {
        Activity lapFormer = start(LapformerProductionCalculation.class);
        type(lapFormer, R.id.inputDeliverySpeedLapformerProduction, "100");
        type(lapFormer, R.id.inputLapWeightLapformerProduction, "70");
        type(lapFormer, R.id.inputEfficiencyLapformerProduction, "75");
        click(lapFormer, R.id.calculateLapformerProduction);
        // Shift and day values carry grouping commas, so this test expects a default locale that
        // groups with commas and uses a point for decimals.
        assertEquals("299.25", text(lapFormer, R.id.answerLapformerProductionkgperhr));
        assertEquals("2,394.00", text(lapFormer, R.id.answerLapformerProductionkgpershift));
        assertEquals("7,182.00", text(lapFormer, R.id.answerLapformerProductionkgperday));
    }

    @Test
    public void rotorMainDraftIsYarnCountOverSliverHank() {
        Activity mainDraft = start(MainDraftRotorSpinning.class);
        // The order of typing does not matter, because nothing is computed until the click.
        type(mainDraft, R.id.inputSliverHankMainDraftRotorSpinning, "0.12");
        type(mainDraft, R.id.inputYarnCountMainDraftRotorSpinning, "20");
        click(mainDraft, R.id.calculateMainDraftRotorSpinning);
        assertEquals("166.67", text(mainDraft, R.id.answerMainDraftRotorSpinning));
    }
}
