package synenor.textilecalculation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
