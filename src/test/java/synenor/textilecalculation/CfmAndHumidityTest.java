/*
 * Tests the CFM and relative humidity calculators with worked inputs, their refusal of an
 * unparsable value, and the CFM formula dialog.
 */
package synenor.textilecalculation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CfmAndHumidityTest {

    @Test
    public void cfmFromAirVelocityAndArea() {
        CFMCalculation screen = Screens.start(CFMCalculation.class);
        Screens.type(screen, R.id.inputAirVelocityCFMCalculator, "1000");
        Screens.type(screen, R.id.inputAreaCFMCalculation, "2");
        Screens.click(screen, R.id.calculateCFM);
        assertEquals("56.68", Screens.text(screen, R.id.answerCFM));
        // A lone minus sign cannot be parsed, so the click must be refused with toastmessage3,
        // with the answer view handed to the check as well.
        Screens.type(screen, R.id.inputAreaCFMCalculation, "-");
        Screens.assertRefused(screen, R.id.calculateCFM, R.string.toastmessage3, R.id.answerCFM);
    }

    @Test
    public void cfmWithAnEmptyFieldAsksForEveryField() {
        CFMCalculation screen = Screens.start(CFMCalculation.class);
        Screens.type(screen, R.id.inputAirVelocityCFMCalculator, "1000");
        // Area is left empty, so the toast must appear instead of a result.
        Screens.click(screen, R.id.calculateCFM);
        assertEquals(Screens.string(screen, R.string.toastmessage3), Screens.lastToast());
    }

    @Test
    public void cfmFormulaDialog() {
        CFMCalculation screen = Screens.start(CFMCalculation.class);
        Screens.assertFormulaDialog(screen, R.id.formulaCFM, R.string.CFMCalculation, 0, R.string.Formula_CFMCalculation);
    }

    @Test
    public void relativeHumidityInCelsiusAndFahrenheit() {
        RhCalculation screen = Screens.start(RhCalculation.class);
        // Each case is a spinner position, a dry temperature, a wet temperature, and the expected
        // answer including its percent sign.
        String[][] cases = {{"0", "30", "25", "69%"}, {"1", "90", "80", "67%"}};
        for (String[] c : cases) {
            Screens.pick(screen, R.id.spinnerTemperatureUnit, Integer.parseInt(c[0]));
            Screens.type(screen, R.id.inputDrytemp, c[1]);
            Screens.type(screen, R.id.inputWettemp, c[2]);
            Screens.click(screen, R.id.calculateRH);
            assertEquals(c[3], Screens.text(screen, R.id.answerRH));
        }
        Screens.type(screen, R.id.inputDrytemp, "-");
        // The humidity screen refuses with toastmessage4, a different message from the CFM screen.
        Screens.assertRefused(screen, R.id.calculateRH, R.string.toastmessage4, R.id.answerRH);
    }
}
