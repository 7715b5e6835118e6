/*
 * Drives the two fibre-quality screens as a user would, through the shared Screens helpers. filled
 * types one fixed set of fibre values, cardedThenCombed calculates once as carded and once as
 * combed with noil, and answers joins the FQI, CSP and TM fields so each test compares a single
 * line. The expected values fit FQI = 28 × 22 × 0.9 / 4 = 138.6. In both methods the combed CSP is
 * 1.15 times the carded one, while FQI and TM stay the same. Further tests check the missing-noil
 * prompt, and that the main menu opens the information screens with text and an up arrow.
 */
package synenor.textilecalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FiberQualityTest {

    /** Span 28 mm, strength 22 g/tex, maturity 0.9, 4 micronaire, 30s Ne: FQI 138.6, TM 26/9. */
    private static <T extends Activity> T filled(Class<T> type) {
        T screen = Screens.start(type);
        Screens.type(screen, R.id.inputSpanlength, "28");
        Screens.type(screen, R.id.inputBundleStrength, "22");
        Screens.type(screen, R.id.inputMaturityCoefficient, "0.9");
        Screens.type(screen, R.id.inputFiberFineness, "4");
        Screens.type(screen, R.id.inputCount, "30");
        return screen;
    }

    /** Carded, then combed with 15 % noil: the FQI, CSP and TM each time. */
    private static String cardedThenCombed(Activity screen) {
        Screens.click(screen, R.id.calculateFQI);
        // The carded answers are read before the spinner changes, because the combed run writes
        // into the same three fields.
        String answers = answers(screen);
        // Position 1 of the spinning-type spinner is the combed case, which needs the noil
        // percentage filled in.
        Screens.pick(screen, R.id.spinnerSelectSpinningType, 1);
        Screens.type(screen, R.id.inputNoilPercentage, "15");
        Screens.click(screen, R.id.calculateFQI);
        return answers + " | " + answers(screen);
    }

    private static String answers(Activity screen) {
        return Screens.text(screen, R.id.answerFQI) + " " + Screens.text(screen, R.id.answeryarnCSP) + " " + Screens.text(screen, R.id.answerTMStrength);
    }

    @Test
    public void fqiConventionalCardedAndCombed() {
        assertEquals("138.600 3,390.878 2.889 | 138.600 3,899.510 2.889", cardedThenCombed(filled(FQIConventioanlMethod.class)));
    }

    @Test
    public void fqiHviCardedAndCombed() {
        assertEquals("138.600 3,606.398 2.889 | 138.600 4,147.358 2.889", cardedThenCombed(filled(FQIHVI.class)));
    }

    @Test
    public void combedWithoutNoilAsksForIt() {
        // Both methods share these ids and this rule, so one loop checks each of them; the noil
        // field stays empty, and that must bring toastmessage8.
        for (Class<? extends Activity> type : java.util.Arrays.asList(FQIConventioanlMethod.class, FQIHVI.class)) {
            Activity screen = filled(type);
            Screens.pick(screen, R.id.spinnerSelectSpinningType, 1);
            Screens.click(screen, R.id.calculateFQI);
            assertEquals(Screens.string(screen, R.string.toastmessage8), Screens.lastToast());
        }
    }

    @Test
    public void informationScreensOpenFromMainMenuWithTextAndUpArrow() {
        MainActivityTrial menu = Screens.start(MainActivityTrial.class);
        int[] buttons = {R.id.buttonFiberQualityIndex, R.id.buttonFiberQualityIndex1, R.id.buttonFiberLengthInfo};
        Class<?>[] screens = {FiberQualityIndex.class, FiberQualityIndex1.class, FiberLengthGeneralInfo.class};
        for (int i = 0; i < buttons.length; i++) {
            Screens.click(menu, buttons[i]);
            // getNextStartedActivity takes the recorded intent off Robolectric's queue, so each
            // round sees only the start caused by its own click.
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            // Walks from the content root to its first child and then that child's first child;
            // the cast below expects this view to be the information TextView.
            View info = ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
            assertFalse(((TextView) info).getText().toString().trim().isEmpty());
            // Bitwise test of the action bar flags: the up arrow is on only when the
            // DISPLAY_HOME_AS_UP bit is set.
            assertTrue((screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        }
    }
}
