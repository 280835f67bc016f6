/*
 * Checks the scratch screen end to end: each level is opened by tapping its tile on a real grid
 * and handing the started intent to a new scratch activity, so the "lock" extra and LevelVal are
 * exactly what the grid sets. Touches are dispatched straight to the cover, and the tests then
 * read the preferences and the next started activity to see whether progress was saved and the
 * grid reopened.
 */
package fennebex.entertainsound.scrtchlevelunlopps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartScratchActivityTest {

	private final SharedPreferences pref = RuntimeEnvironment.getApplication()
			.getSharedPreferences("pref", Context.MODE_PRIVATE);

	/** Opens a level from the grid's tap, as the app does. */
	private StartScratchActivity open(int level, String... saved) {
		// Keys are only added here, never cleared, so each test lists every key its route depends
		// on.
		SharedPreferences.Editor editor = pref.edit();
		for (int i = 0; i < saved.length; i += 2) {
			editor.putString(saved[i], saved[i + 1]);
		}
		editor.commit();
		LevelSelectActivity grid = Robolectric.buildActivity(LevelSelectActivity.class).setup().get();
		grid.findViewById(grid.getResources().getIdentifier("level" + level + "_lock", "id",
				grid.getPackageName())).performClick();
		Intent started = shadowOf(grid).getNextStartedActivity();
		// Reusing the grid's intent carries the lock extra the tap chose into the level.
		return Robolectric.buildActivity(StartScratchActivity.class, started).setup().get();
	}

	/** Drags a finger row by row over the top part of the cover. */
	private static void scratch(StartScratchActivity level, float part) {
		View cover = level.findViewById(R.id.cover);
		long t = SystemClock.uptimeMillis();
		// Rows 4 px apart over the given part of the height: 1 covers all ten cell rows, 0.7
		// reaches only rows 0 to 6, that is 70 cells, and 0.5 only 50, both short of the 75
		// needed.
		for (int y = 0; y < cover.getHeight() * part; y += 4) {
			for (int x = 0; x < cover.getWidth(); x += 4) {
				// The first touch of each row is a down and the rest are moves; no up is sent,
				// which the cover ignores anyway.
				MotionEvent event = MotionEvent.obtain(t, t, x == 0 ? MotionEvent.ACTION_DOWN
						: MotionEvent.ACTION_MOVE, x, y, 0);
				cover.dispatchTouchEvent(event);
				event.recycle();
			}
		}
	}

	private static void assertGridStarted(StartScratchActivity level) {
		Intent started = shadowOf(level).getNextStartedActivity();
		assertEquals(LevelSelectActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(level.isFinishing());
	}

	@Test
	public void scratchingTheNextLevelOffSavesItAndReopensTheGrid() {
		// val "3" with no lock3 key makes the grid send lock "0", so finishing saves lock3 as "1"
		// and moves val to "4".
		StartScratchActivity level = open(3, "val", "3");
		scratch(level, 1);
		assertEquals("1", pref.getString("lock3", null));
		assertEquals("4", pref.getString("val", null));
		assertGridStarted(level);
	}

	@Test
	public void aPartlyScratchedLevelSavesNothingAndStays() {
		StartScratchActivity level = open(3, "val", "3");
		scratch(level, 0.7f);
		assertNull(pref.getString("lock3", null));
		assertEquals("3", pref.getString("val", null));
		assertNull(shadowOf(level).getNextStartedActivity());
		assertFalse(level.isFinishing());
	}

	@Test
	public void anOpenLevelScratchedOffSavesNothing() {
		// lock5 set to "1" makes the grid send lock "1", so scratching level 5 off leaves val at
		// "3".
		StartScratchActivity level = open(5, "lock5", "1", "val", "3");
		scratch(level, 1);
		assertEquals("3", pref.getString("val", null));
		assertGridStarted(level);
	}

	@Test
	public void backBeforeTheLevelIsDoneReopensTheGridAndSavesNothing() {
		StartScratchActivity level = open(3, "val", "3");
		// Half the height marks 50 cells, below 75, so only the back press leaves the screen.
		scratch(level, 0.5f);
		level.onBackPressed();
		assertNull(pref.getString("lock3", null));
		assertEquals("3", pref.getString("val", null));
		assertGridStarted(level);
	}
}
