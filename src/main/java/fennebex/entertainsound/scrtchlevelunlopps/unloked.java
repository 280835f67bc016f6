/*
 * Reuses the level layout but never sets a cover drawable, so only the title changes, read from
 * the "pos" string extra.
 */
package fennebex.entertainsound.scrtchlevelunlopps;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the picture of level "pos" uncovered. The grid stays beneath, so back returns to it.
 */
public class unloked extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level);
		((TextView) findViewById(R.id.leveltext)).setText("Level " + getIntent().getStringExtra("pos"));
	}
}
