/*
 * Starts the uncovered screen with pos "4" and checks the title reads "Level 4" while the cover
 * view has no drawable, unlike the scratch screen, which fills it with the cover colour.
 */
package fennebex.entertainsound.scrtchlevelunlopps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class unlokedTest {

	@Test
	public void showsTheUncoveredPictureOfLevelPos() {
		Intent intent = new Intent().putExtra("pos", "4");
		unloked screen = Robolectric.buildActivity(unloked.class, intent).setup().get();
		assertEquals("Level 4", ((TextView) screen.findViewById(R.id.leveltext)).getText().toString());
		assertNull(((ImageView) screen.findViewById(R.id.cover)).getDrawable());
	}
}
