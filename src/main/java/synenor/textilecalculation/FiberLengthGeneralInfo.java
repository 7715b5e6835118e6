/*
 * Shows the static fiber length information layout with Up navigation enabled, and has no inputs
 * or calculations.
 */
package synenor.textilecalculation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class FiberLengthGeneralInfo extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fiber_length_general_info);

		// Enable Up ("Home") navigation
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}
	
}
