package synenor.textilecalculation;

import android.os.Bundle;
import android.support.v7.app.c;

/**
 * Static screen. It shows its layout and enables Up navigation, with no logic of its own.
 */
public class FiberQualityIndex extends c {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fiber_quality_index);

		// Enable Up ("Home") navigation
		g().a(true);
		g().b(true);
	}


}
