/*
 * Checks the level grid under Robolectric: which tiles show as open, where a tap leads for each
 * saved state and for both ad outcomes, how the native ad container is filled, and the reset once
 * every level is played. Every grid is built after grid() has replaced the "pref" preferences, and
 * ads are controlled through the static Ad.SERVED list, which noAds empties after each test so
 * served ads never carry into the next one. A tap's result is read from the record of started
 * activities instead of running the next screen.
 */
package fennebex.entertainsound.scrtchlevelunlopps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.adsCommon.Ad;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectActivityTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@After
	public void noAds() {
		Ad.SERVED.clear();
	}

	private SharedPreferences pref() {
		return app.getSharedPreferences("pref", Context.MODE_PRIVATE);
	}

	/** Stores the saved data as key, value pairs after clearing it, then starts the grid. */
	private LevelSelectActivity grid(String... saved) {
		// Clearing before the puts means each grid sees only the keys given; the routing test
		// depends on this between its four cases for one level.
		SharedPreferences.Editor editor = pref().edit().clear();
		// Arguments are key, value pairs; a key without a value throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < saved.length; i += 2) {
			editor.putString(saved[i], saved[i + 1]);
		}
		editor.commit();
		// Launching from the package's launch intent makes the tests go through the launcher
		// entry, which the first test checks points at LevelSelectActivity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() carries the activity through create, start and resume, so tile drawables and any
		// ad callbacks are in place before a test inspects the grid.
		return Robolectric.buildActivity(LevelSelectActivity.class, launch).setup().get();
	}

	private static ImageView tile(LevelSelectActivity grid, int level) {
		// Tiles are found by resource name, so level 7 is the view with id level7_lock.
		return grid.findViewById(grid.getResources().getIdentifier("level" + level + "_lock", "id",
				grid.getPackageName()));
	}

	private static int drawnFrom(ImageView tile) {
		// The resource the background was created from tells lock from unlock without comparing
		// pixels.
		return shadowOf(tile.getBackground()).getCreatedFromResId();
	}

	/** Taps a tile and returns what the grid started, or null. */
	private static Intent tap(LevelSelectActivity grid, int level) {
		// Resetting LevelVal first means an assertion on it can only pass if this tap set it.
		ConstDataval.LevelVal = 0;
		tile(grid, level).performClick();
		// Reading the next started intent also removes it, and gives null when the tap started
		// nothing.
		return shadowOf(grid).getNextStartedActivity();
	}

	@Test
	public void startShowsSixteenTilesAndTheAdContainer() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(LevelSelectActivity.class.getName(), launch.getComponent().getClassName());
		LevelSelectActivity grid = grid();
		for (int level = 1; level <= 16; level++) {
			assertNotNull("tile " + level, tile(grid, level));
		}
		assertNotNull(grid.findViewById(R.id.nativeAdLayout));
	}

	@Test
	public void tilesAreOpenOnlyWhenTheirLockKeyIsOne() {
		// "yes" for lock4 shows that only the exact value "1" opens a tile; tiles with no key stay
		// locked.
		LevelSelectActivity grid = grid("lock1", "1", "lock3", "1", "lock4", "yes");
		assertEquals(R.drawable.unlock, drawnFrom(tile(grid, 1)));
		assertEquals(R.drawable.lock, drawnFrom(tile(grid, 2)));
		assertEquals(R.drawable.unlock, drawnFrom(tile(grid, 3)));
		assertEquals(R.drawable.lock, drawnFrom(tile(grid, 4)));
		assertEquals(R.drawable.lock, drawnFrom(tile(grid, 16)));
	}

	@Test
	public void tappingLevelOneOpensItAfterTheAd() {
		// With one ad on hand, the interstitial calls adDisplayed and then adHidden, so the route
		// runs from adHidden.
		Ad.SERVED.add(new NativeAdDetails("Ad", 4f, null));
		LevelSelectActivity grid = grid();
		Intent started = tap(grid, 1);
		assertEquals(StartScratchActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("0", started.getStringExtra("lock"));
		assertEquals(1, ConstDataval.LevelVal);
		assertTrue(grid.isFinishing());
	}

	@Test
	public void eachLevelRoutesByUnlockThenLockThenValThroughBothAdCallbacks() {
		// Each level is checked twice: with no ad the grid routes from adNotDisplayed, with one ad
		// from adHidden, and both must lead to the same screens.
		for (boolean adOnHand : new boolean[] {false, true}) {
			Ad.SERVED.clear();
			if (adOnHand) {
				Ad.SERVED.add(new NativeAdDetails("Ad", 4f, null));
			}
			for (int n = 1; n <= 16; n++) {
				String where = "level " + n + (adOnHand ? " after adHidden" : " after adNotDisplayed");
				// below is one short of the level, so for n = 5 the unlock count is "4"; value is
				// the val that opens level n, "0" for level 1 and n otherwise.
				String below = String.valueOf(n - 1);
				String value = n == 1 ? "0" : String.valueOf(n);

				// An unlock count equal to the level opens the uncovered screen with pos n, and
				// the grid stays open beneath it.
				LevelSelectActivity grid = grid("unlock", String.valueOf(n), "lock" + n, "1");
				Intent started = tap(grid, n);
				assertEquals(where, unloked.class.getName(), started.getComponent().getClassName());
				assertEquals(where, String.valueOf(n), started.getStringExtra("pos"));
				assertFalse(where, grid.isFinishing());

				// Short of the unlock count but with lock n set to "1", the level is replayed as a
				// scratch screen with lock "1".
				grid = grid("unlock", below, "lock" + n, "1", "val", value);
				started = tap(grid, n);
				assertEquals(where, StartScratchActivity.class.getName(), started.getComponent().getClassName());
				assertEquals(where, "1", started.getStringExtra("lock"));
				assertEquals(where, n, ConstDataval.LevelVal);
				assertTrue(where, grid.isFinishing());

				// With no lock key, val equal to the level opens it as the next one to scratch,
				// with lock "0".
				grid = grid("unlock", below, "val", value);
				started = tap(grid, n);
				assertEquals(where, StartScratchActivity.class.getName(), started.getComponent().getClassName());
				assertEquals(where, "0", started.getStringExtra("lock"));
				assertEquals(where, n, ConstDataval.LevelVal);
				assertTrue(where, grid.isFinishing());

				// With val already past the level and no lock key, a tap starts nothing and the
				// grid stays.
				grid = grid("unlock", below, "val", String.valueOf(n + 1));
				assertNull(where, tap(grid, n));
				assertFalse(where, grid.isFinishing());
			}
		}
	}

	@Test
	public void nativeAdShowsTheFirstOfFiveAdsOrTheError() {
		// With no ads served the container holds a single TextView with the loading error.
		LinearLayout container = grid().findViewById(R.id.nativeAdLayout);
		assertEquals(1, container.getChildCount());
		assertEquals("Error while loading Native Ad", ((TextView) container.getChildAt(0)).getText().toString());

		Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		Ad.SERVED.add(new NativeAdDetails("First", 4.5f, image));
		// Seven ads are served, more than the grid asks for, and the container must still hold one
		// view, filled from the first ad only.
		for (int i = 0; i < 6; i++) {
			Ad.SERVED.add(new NativeAdDetails("Other", 1f, null));
		}
		container = grid().findViewById(R.id.nativeAdLayout);
		assertEquals(1, container.getChildCount());
		assertEquals("Title: First", ((TextView) container.findViewById(R.id.texttitle)).getText().toString());
		assertEquals("Rating: 4.5", ((TextView) container.findViewById(R.id.textrating)).getText().toString());
		ImageView icon = container.findViewById(R.id.imageView);
		// assertSame proves the icon shows the very bitmap the ad carried, not a copy.
		assertSame(image, ((BitmapDrawable) icon.getDrawable()).getBitmap());
	}

	@Test
	public void allLevelsPlayedLocksThemAgainButKeepsTheUnlockCount() {
		// val "17" is one past the last of 16 levels: every lock key is rewritten to "0" and val
		// to "0", while unlock keeps "3", so the open tiles 5 and 16 show locked again.
		LevelSelectActivity grid = grid("val", "17", "lock5", "1", "lock16", "1", "unlock", "3");
		for (int level = 1; level <= 16; level++) {
			assertEquals("0", pref().getString("lock" + level, null));
		}
		assertEquals("0", pref().getString("val", null));
		assertEquals("3", pref().getString("unlock", null));
		assertEquals(R.drawable.lock, drawnFrom(tile(grid, 5)));
		assertEquals(R.drawable.lock, drawnFrom(tile(grid, 16)));
	}
}
