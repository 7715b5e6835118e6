/*
 * Checks navigation from the rotor spinning menus. assertOpens clicks one button and compares the
 * started class name. Unlocked buttons must open their calculators, and the package running time
 * submenu must open both of its calculators. Locked buttons must open no screen and must show an
 * upgrade dialog whose button sends its own store link.
 */
package synenor.textilecalculation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RotorspinningMenuTest {

    /**
     * Screens.opened consumes the recorded intent, so each call checks only the start caused by
     * its own click.
     */
    private static void assertOpens(Activity menu, int buttonId, Class<?> screen) {
        Screens.click(menu, buttonId);
        assertEquals(screen.getName(), Screens.opened(menu));
    }

    @Test
    public void rotorMenuOpensMainDraftDeliverySpeedAndProduction() {
        RotorspinningActivity menu = Screens.start(RotorspinningActivity.class);
        assertOpens(menu, R.id.buttonMainDraftRotorSpinning, MainDraftRotorSpinning.class);
        assertOpens(menu, R.id.buttonDeliverySpeedRotorSpinning, DeliverySpeedRotorSpinning.class);
        assertOpens(menu, R.id.buttonProductionRotorSpinning, ProductionCalculationRotorSpinning.class);
    }

    @Test
    public void lockedRotorButtonsShowUpgradeDialogWhoseButtonOpensTheStore() {
        RotorspinningActivity menu = Screens.start(RotorspinningActivity.class);
        int[] locked = {R.id.buttonPackageRunningTimeRotorSpinning, R.id.buttonYarnLengthperPackageRotorSpinning,
                R.id.buttonNumberofDoffsRotorSpinning};
        for (int button : locked) {
            // The link asserted here differs from the ring frame menu's link; each menu is held to
            // its own.
            Screens.assertUpgradeDialogOpensStore(menu, button, "https://play.google.com/store/apps/details?id=com.example.paid");
        }
    }

    @Test
    public void packageRunningTimeMenuOpensBothCalculators() {
        PackageRunningTimeRotorSpinning menu = Screens.start(PackageRunningTimeRotorSpinning.class);
        assertOpens(menu, R.id.calculatePackageRunningTimeDeliverySpeedRotorSpinning,
                PackageRunningTimeDeliverySpeedRotorSpinning.class);
        assertOpens(menu, R.id.calculatePackageRunningTimeRotorSpeedRotorSpinning,
                PackageRunningTimeRotorSpeedRotorSpinning.class);
    }
}
