/*
 * Stand-in for the Android support library's ActionBar: the two calls the app makes, handed on to
 * the platform action bar.
 */
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar platformBar;

    ActionBar(android.app.ActionBar platformBar) {
        this.platformBar = platformBar;
    }

    /** Shows or hides the Up arrow (setDisplayHomeAsUpEnabled). */
    public void a(boolean showHomeAsUp) {
        platformBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Shows or hides the home icon (setDisplayShowHomeEnabled). */
    public void b(boolean showHome) {
        platformBar.setDisplayShowHomeEnabled(showHome);
    }
}
