/*
 * Stand-in for the Android support library: its AppCompatActivity under the other name the app
 * uses.
 */
package android.support.v7.app;

public class c extends AppCompatActivity {
}
