/*
 * Builds each activity with Robolectric from the intents that the splash and the main menu
 * actually start, so every screen receives the intent it would get in the app. Every activity goes
 * through show, which both lists its buttons and renders its window; NATIVE graphics mode is what
 * lets that drawing produce real pixels for the PNG files.
 */
package synenor.textilecalculation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app (not a test; run it with mvn -q test -Dtest=StartApp): the splash screen, then
 * the main menu it opens, then each screen that a main-menu button opens. Prints each screen's
 * title and button words and writes a screenshot of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        launcher splash = Robolectric.buildActivity(launcher.class).setup().get();
        show(splash);
        Intent next = null;
        // Polls every 100 ms, idling the main looper, until the splash has started an activity;
        // there is no limit, so a splash that never moves on keeps the run waiting.
        while (next == null) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity menu = Robolectric.buildActivity(MainActivityTrial.class, next).setup().get();
        show(menu);
        // The content frame's first child is the menu layout's root, so the button search skips
        // the action bar and the other window decor.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        // Buttons are clicked in layout order. Each one must start an activity, because the
        // started intent is read straight after the click.
        for (View button : buttonsOf(buttons, new java.util.ArrayList<View>())) {
            button.performClick();
            Intent opened = shadowOf(menu).getNextStartedActivity();
            // asSubclass throws ClassCastException if the started component is not an Activity.
            Class<? extends Activity> screen = Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class);
            show(Robolectric.buildActivity(screen, opened).setup().get());
        }
    }

    /**
     * Walks the view tree depth first and adds every Button to the given list, including
     * subclasses such as CheckBox, RadioButton and Switch, then returns that same list.
     */
    private static java.util.List<View> buttonsOf(View view, java.util.List<View> found) {
        if (view instanceof Button) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttonsOf(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static void show(Activity activity) throws IOException {
        StringBuilder words = new StringBuilder();
        // Searches the whole decor view here, so any buttons outside the content layout are
        // printed as well.
        for (View button : buttonsOf(activity.getWindow().getDecorView(), new java.util.ArrayList<View>())) {
            words.append(" [").append(((Button) button).getText()).append(']');
        }
        System.out.println(activity.getTitle() + ":" + words);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the view's laid-out size, and createBitmap throws if either dimension
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Files are named by the activity's simple class name, so a screen shown twice overwrites
        // its own file.
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
