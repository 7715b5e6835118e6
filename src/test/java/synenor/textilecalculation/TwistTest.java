/*
 * Tests the twist menu, the TPM calculator and the twist factor converter under Robolectric. The
 * converter converts within the three twist factors or within the two twist rates. Every pair that
 * crosses from one group to the other must be refused with a toast and leave a zero answer.
 */
package synenor.textilecalculation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TwistTest {

    @Test
    public void menuOpensTpiTpmAndTwistFactorConversion() {
        // Each click is checked against the next started activity, and none of the opened screens
        // is built.
        TwistCalculation menu = Screens.start(TwistCalculation.class);
        Screens.click(menu, R.id.button9);
        assertEquals(TPICalculation.class.getName(), Screens.opened(menu));
        Screens.click(menu, R.id.button10);
        assertEquals(TPMCalculation.class.getName(), Screens.opened(menu));
        Screens.click(menu, R.id.button11);
        assertEquals(ConvertTwistFactor.class.getName(), Screens.opened(menu));
    }

    @Test
    public void tpmFromMetricCountAndTwistFactor() {
        TPMCalculation screen = Screens.start(TPMCalculation.class);
        Screens.type(screen, R.id.inputCountTPMCalculation, "50");
        Screens.type(screen, R.id.inputTMTPMCalculation, "110");
        Screens.click(screen, R.id.calculateTPMPCalculation);
        // 777.82 agrees with TM × √count: 110 × √50 ≈ 110 × 7.0711.
        assertEquals("777.82", Screens.text(screen, R.id.answerTPMCalculation));
        Screens.type(screen, R.id.inputCountTPMCalculation, "-");
        Screens.assertRefused(screen, R.id.calculateTPMPCalculation, R.string.toastmessage3, R.id.answerTPMCalculation);
    }

    // from, to (0 αe, 1 αm, 2 αtex, 3 TPI, 4 TPM), value typed, answer shown
    private static final Object[][] CONVERSIONS = {
        {0, 1, "4", "121.200"}, {0, 2, "4", "3,830.000"}, {1, 0, "121.2", "4.000"},
        {1, 2, "100", "3,160.000"}, {2, 0, "3830", "4.000"}, {2, 1, "3160", "100.000"},
        {3, 4, "10", "393.701"}, {4, 3, "394", "10.008"},
        {0, 0, "3.5", "3.500"}, {1, 1, "3.5", "3.500"}, {2, 2, "3.5", "3.500"}, {3, 3, "3.5", "3.500"}, {4, 4, "3.5", "3.500"},
    };

    @Test
    public void convertsBetweenTwistFactorsAndBetweenTpiAndTpm() {
        ConvertTwistFactor screen = Screens.start(ConvertTwistFactor.class);
        // One screen is reused for every row, with both spinners set before typing; the "from->to"
        // message names the pair that fails. The rows agree with factors such as 4 × 30.3 = 121.2
        // αm, 4 × 957.5 = 3,830 αtex, and 10 / 0.0254 ≈ 393.701 TPM. Same-unit rows return the
        // input to three decimals.
        for (Object[] c : CONVERSIONS) {
            Screens.pick(screen, R.id.spinnerFromConvertTwistFactor, (Integer) c[0]);
            Screens.pick(screen, R.id.spinnerToConvertTwistFactor, (Integer) c[1]);
            Screens.type(screen, R.id.inputTwistFactor, (String) c[2]);
            Screens.click(screen, R.id.calculateTwistFactor);
            assertEquals(c[0] + "->" + c[1], c[3], Screens.text(screen, R.id.answerConvertTwistFactor));
        }
        Screens.type(screen, R.id.inputTwistFactor, "-");
        // A lone minus is refused with toastmessage4.
        Screens.assertRefused(screen, R.id.calculateTwistFactor, R.string.toastmessage4, R.id.answerConvertTwistFactor);
    }

    @Test
    public void factorToRateAndBackIsRefused() {
        ConvertTwistFactor screen = Screens.start(ConvertTwistFactor.class);
        Screens.type(screen, R.id.inputTwistFactor, "4");
        // Covers all 12 cross-group pairs: factors 0–2 to rates 3–4, and rates 3–4 to factors 0–2.
        for (int from = 0; from < 5; from++) {
            for (int to = from < 3 ? 3 : 0; to < (from < 3 ? 5 : 3); to++) {
                // Resetting the toasts and clearing the answer before each click makes sure both
                // the toast and "0.000" come from this pair, not from the one before.
                ShadowToast.reset();
                Screens.type(screen, R.id.answerConvertTwistFactor, "");
                Screens.pick(screen, R.id.spinnerFromConvertTwistFactor, from);
                Screens.pick(screen, R.id.spinnerToConvertTwistFactor, to);
                Screens.click(screen, R.id.calculateTwistFactor);
                assertEquals(from + "->" + to, Screens.string(screen, R.string.toastmessage5), Screens.lastToast());
                assertEquals("0.000", Screens.text(screen, R.id.answerConvertTwistFactor));
            }
        }
    }

}
