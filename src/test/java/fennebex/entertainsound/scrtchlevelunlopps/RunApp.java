/*
 * Drives the app as a scripted session: it seeds preferences, starts the launcher activity, and
 * then keeps its own back stack of activity controllers, moving each through pause, stop, destroy
 * or restart by hand as the system would. After each tap, scratch or back it reads whether the
 * front activity started another or finished, updates the stack to match, and records the front
 * screen with its intent extras. The session ends early when no activity is left.
 */
package fennebex.entertainsound.scrtchlevelunlopps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: does the Android host's part under Robolectric. -Dpref=key=value,... is stored in
 * the "pref" preferences first; -Dsteps=... taps level tiles (a number), scratches the front
 * screen (scratch) or presses back (back). Each screen is written to target/screen-K.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	/**
	 * The head of the deque is the front activity: push and peek both work on the head.
	 */
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

	@Test
	public void run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		SharedPreferences.Editor editor = app.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
		// -Dpref=val=3,lock3=1 stores val as "3" and lock3 as "1"; the split is at the first '='
		// so a value may hold more, and pieces with no '=', such as the empty default, are
		// skipped.
		for (String pair : System.getProperty("pref", "").split(",")) {
			if (pair.contains("=")) {
				editor.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
			}
		}
		editor.commit();
		start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		report(0, "start");
		// An unset property splits into one empty step, which the loop skips.
		String[] steps = System.getProperty("steps", "").split(",");
		for (int k = 0; k < steps.length; k++) {
			String step = steps[k].trim();
			if (step.isEmpty()) {
				continue;
			}
			Activity front = stack.peek().get();
			if (step.equals("back")) {
				front.onBackPressed();
			} else if (step.equals("scratch")) {
				// Touches go to the content root, which passes them down to the view under the
				// point, so the cover gets them as it would on a device.
				scratch(front.findViewById(android.R.id.content));
			} else {
				View tile = front.findViewById(front.getResources().getIdentifier("level" + step + "_lock", "id",
						front.getPackageName()));
				if (tile == null) {
					// An unknown number, or a front screen without tiles, stops the run here
					// instead of failing later with a null view.
					throw new IllegalStateException("no level " + step + " tile on " + front.getClass().getSimpleName());
				}
				tile.performClick();
			}
			// Work posted during the step runs before its results are read.
			ShadowLooper.idleMainLooper();
			ActivityController<? extends Activity> shown = stack.peek();
			// Taking the next started intent removes it, so at most one new activity is handled
			// per step.
			Intent next = shadowOf(front).getNextStartedActivity();
			// The front is paused whether it is leaving or about to be covered, before the new one
			// is created.
			if (next != null || front.isFinishing()) {
				shown.pause();
			}
			if (next != null) {
				// The new activity is pushed and resumed before the old one is stopped, the same
				// order the system uses.
				start(next);
			}
			if (front.isFinishing()) {
				shown.stop().destroy();
				stack.remove(shown);
				if (next == null && !stack.isEmpty()) {
					// When the front finished without starting anything, the one beneath comes
					// back through restart and resume.
					stack.peek().restart().resume();
				}
			} else if (next != null) {
				// A covered activity that is not finishing stays on the stack, stopped, as the
				// grid does beneath the uncovered screen.
				shown.stop();
			}
			if (stack.isEmpty()) {
				System.out.println("step " + (k + 1) + " " + step + ": no activity left");
				return;
			}
			report(k + 1, step);
		}
	}

	private void start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		stack.push(Robolectric.buildActivity(type, intent).setup());
	}

	/** Drags a finger row by row across the whole view. */
	private static void scratch(View view) {
		long t = SystemClock.uptimeMillis();
		// Rows and samples are a fortieth of the height apart, at least 1 px so a zero-height view
		// cannot loop forever; an 800 px view gives 20 px steps and 40 rows.
		int step = Math.max(1, view.getHeight() / 40);
		for (int y = 0; y < view.getHeight(); y += step) {
			touch(view, t, MotionEvent.ACTION_DOWN, 0, y);
			for (int x = 0; x < view.getWidth(); x += step) {
				touch(view, t, MotionEvent.ACTION_MOVE, x, y);
			}
			// Each row ends with an up event at the right edge, closing that row's gesture.
			touch(view, t, MotionEvent.ACTION_UP, view.getWidth() - 1, y);
		}
	}

	private static void touch(View view, long t, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private void report(int k, String step) throws Exception {
		Activity front = stack.peek().get();
		StringBuilder extras = new StringBuilder();
		// Extras are appended as " key=value", such as " lock=0", so the log shows how each screen
		// was opened.
		Bundle bundle = front.getIntent().getExtras();
		if (bundle != null) {
			for (String key : bundle.keySet()) {
				extras.append(' ').append(key).append('=').append(bundle.get(key));
			}
		}
		String file = "target/screen-" + k + ".png";
		View root = front.getWindow().getDecorView();
		// The decor view has been laid out by setup, so its size is not zero, which createBitmap
		// would reject.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The stream is closed even if compression fails; the target folder must already exist.
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("step " + k + " " + step + ": " + front.getClass().getSimpleName() + extras + " -> " + file);
	}
}
