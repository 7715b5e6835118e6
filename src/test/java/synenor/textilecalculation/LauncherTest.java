/*
 * Checks the splash screen. Right after setup it has started nothing, and it opens
 * MainActivityTrial only after its delay, and only if it is still in front.
 */
package synenor.textilecalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void splashOpensMainMenuOnceItsDelayIsOver() throws InterruptedException {
        launcher splash = Robolectric.buildActivity(launcher.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNull(next);
        // Polls for at most 100 rounds of 100 ms real time, about ten seconds, idling the main
        // looper each round so posted work can run.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainActivityTrial.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashLeftBeforeItsDelayOpensNoMainMenu() throws InterruptedException {
        ActivityController<launcher> controller = Robolectric.buildActivity(launcher.class).setup();
        // Pausing and stopping before the delay stands for the user leaving. After 3.5 s and an
        // idle, no start may be recorded.
        controller.pause().stop();
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
