package synenor.textilecalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RotorspinningMenuTest {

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
            Screens.click(menu, button);
            Dialog dialog = Screens.lastDialog();
            assertTrue(dialog.isShowing());
            assertNull(Screens.opened(menu));
            dialog.findViewById(R.id.upgradebutton).performClick();
            assertEquals("https://play.google.com/store/apps/details?id=com.example.paid", Screens.opened(menu));
            dialog.dismiss();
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
