/*
 * Stand-in for the Android support library's AppCompatActivity (not served by the registries
 * here): a plain platform Activity whose g() hands on to the platform action bar.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    /** The action bar of this activity's window, as the support library's getSupportActionBar(). */
    public ActionBar g() {
        return new ActionBar(getActionBar());
    }
}
