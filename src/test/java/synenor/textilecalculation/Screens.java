package synenor.textilecalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the tests do on a screen as a user would: start it, type, pick, click and read. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Puts the text into the field at once, as a paste does; the field's watchers run. */
    static void type(Activity screen, int fieldId, String text) {
        ((TextView) screen.findViewById(fieldId)).setText(text);
        idle();
    }

    static void pick(Activity screen, int spinnerId, int position) {
        ((Spinner) screen.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    static void click(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        idle();
    }

    static String text(Activity screen, int viewId) {
        return ((TextView) screen.findViewById(viewId)).getText().toString();
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the activity started last, or null. */
    static String opened(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // An intent without a component, such as a store link, is reported by its data.
        // getNextStartedActivity removes the intent, so a second call returns the next one or
        // null.
        return intent == null ? null : intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }

    static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText(int viewId) {
        return ((TextView) lastDialog().findViewById(viewId)).getText().toString();
    }

    static String string(Activity screen, int stringId) {
        return screen.getString(stringId);
    }

    /** A locked button: no screen opens, the upgrade dialog shows, and its upgrade button opens the store link. */
    static void assertUpgradeDialogOpensStore(Activity menu, int buttonId, String storeLink) {
        click(menu, buttonId);
        // No screen may start before the dialog is shown.
        assertNull(opened(menu));
        Dialog dialog = lastDialog();
        // lastDialog returns the previous dialog if the click showed none. The dismiss below makes
        // such a stale dialog fail this check.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.upgradebutton).performClick();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(storeLink, store.getDataString());
        // Dismissed so that the next locked button has to show its own dialog.
        dialog.dismiss();
    }

    /** A formula dialog: title, picture (pictureId, or any when 0), formula text, and OK closes it. */
    static void assertFormulaDialog(Activity screen, int buttonId, int titleId, int pictureId, int textId) {
        click(screen, buttonId);
        Dialog dialog = lastDialog();
        assertEquals(string(screen, titleId), dialogText(R.id.title));
        Drawable picture = ((ImageView) dialog.findViewById(R.id.test_image)).getDrawable();
        assertNotNull(picture);
        if (pictureId != 0) {
            // Compared with the resource the drawable was created from.
            assertEquals(pictureId, shadowOf(picture).getCreatedFromResId());
        }
        assertEquals(string(screen, textId), dialogText(R.id.text));
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    /** Calculate with a field empty or not a number: only the toast shows, and the answers keep what they showed. */
    static void assertRefused(Activity screen, int buttonId, int toastId, int... answerIds) {
        String[] before = new String[answerIds.length];
        for (int i = 0; i < answerIds.length; i++) {
            before[i] = text(screen, answerIds[i]);
        }
        // Cleared so a toast from an earlier step cannot satisfy the check.
        ShadowToast.reset();
        click(screen, buttonId);
        assertEquals(string(screen, toastId), lastToast());
        for (int i = 0; i < answerIds.length; i++) {
            assertEquals(before[i], text(screen, answerIds[i]));
        }
    }

    /**
     * Every action ends here, so posted work, dialogs and toasts are in place before the test
     * reads the screen.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
