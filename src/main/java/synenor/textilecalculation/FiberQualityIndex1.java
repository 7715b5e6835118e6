/*
 * Displays the activity_fiber_quality_index1 layout with Up navigation enabled, and has no other
 * behavior of its own.
 */
package synenor.textilecalculation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class FiberQualityIndex1 extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fiber_quality_index1);

		// Enable Up ("Home") navigation
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}
}
