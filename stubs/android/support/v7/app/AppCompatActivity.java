/*
 * Stand-in for the Android support library's AppCompatActivity (not served by the registries
 * here): a plain platform Activity whose getSupportActionBar() hands on to the platform action bar.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * Never null here; the support library returns null when there is no action bar.
     */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
