/*
 * Runs one scratch level: finger touches erase circles from a grey cover, and each touch also
 * marks one cell of a ten by ten grid laid over the view. When enough distinct cells are marked,
 * levelDone saves progress if the level was opened as the next one, and reopens the level grid.
 * The cover starts as a plain colour drawable and becomes a bitmap only at the first touch,
 * because the view has its size only after layout. Back leaves through the same route without
 * saving.
 */
package fennebex.entertainsound.scrtchlevelunlopps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.TextView;

public class StartScratchActivity extends Activity {

	static final int COVER_COLOR = 0xFFC0C0C0;
	// the cover is counted on a grid of CELLS by CELLS; the level is done at three quarters
	static final int CELLS = 10;
	/**
	 * With ten cells a side this is 100 * 3 / 4 = 75 cells; multiplying before dividing keeps the
	 * integer result exact.
	 */
	static final int DONE_CELLS = CELLS * CELLS * 3 / 4;

	ImageView cover;
	Bitmap coverBitmap;
	Canvas coverCanvas;
	Paint eraser;
	/**
	 * Cell flags indexed row * CELLS + column, so row 2, column 7 is index 27; each cell is
	 * counted once however often it is rubbed.
	 */
	boolean[] scratched = new boolean[CELLS * CELLS];
	int scratchedCells;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level);
		((TextView) findViewById(R.id.leveltext)).setText("Level " + ConstDataval.LevelVal);
		eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
		// CLEAR turns every pixel the circle covers fully transparent instead of painting over it.
		eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		cover = findViewById(R.id.cover);
		cover.setImageDrawable(new ColorDrawable(COVER_COLOR));
		cover.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getActionMasked();
				// Up and cancel are still consumed; returning true on the down event is what keeps
				// the following move events coming to this listener.
				if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
					return true;
				}
				// the cover becomes a bitmap of the view's size at the first touch
				if (coverBitmap == null) {
					coverBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
					coverCanvas = new Canvas(coverBitmap);
					coverCanvas.drawColor(COVER_COLOR);
					cover.setImageBitmap(coverBitmap);
				}
				// The radius follows the view width: a 600 px wide cover erases circles of radius
				// 50 px.
				coverCanvas.drawCircle(event.getX(), event.getY(), v.getWidth() / 12f, eraser);
				cover.invalidate();
				// x = 450 on a 600 px view gives 450 * 10 / 600 = 7.5, cut to column 7; x equal to
				// the width gives 10 and is dropped by the bounds check below.
				int column = (int) (event.getX() * CELLS / v.getWidth());
				int row = (int) (event.getY() * CELLS / v.getHeight());
				// The raw coordinates must be tested for sign, because the int cast truncates
				// toward zero and would turn x = -0.5 into column 0.
				if (event.getX() >= 0 && event.getY() >= 0 && column < CELLS && row < CELLS
						&& !scratched[row * CELLS + column]) {
					scratched[row * CELLS + column] = true;
					// The count is tested for equality, and each cell adds to it at most once, so
					// levelDone runs once even if moves keep arriving afterwards.
					if (++scratchedCells == DONE_CELLS) {
						levelDone();
					}
				}
				return true;
			}
		});
	}

	/**
	 * A level opened with lock "0" is the next one in order: it is saved as open and "val" moves
	 * on to the next level. Then the grid, which finished itself, is started again.
	 */
	private void levelDone() {
		if (getIntent().getStringExtra("lock").equalsIgnoreCase("0")) {
			// commit writes before returning, so the grid started next already reads the new lock
			// and val keys.
			getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
					.putString("lock" + ConstDataval.LevelVal, "1")
					.putString("val", String.valueOf(ConstDataval.LevelVal + 1)).commit();
		}
		startActivity(new Intent(this, LevelSelectActivity.class));
		// Finishing removes this screen, so back on the new grid does not return to a played
		// level.
		finish();
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, LevelSelectActivity.class));
		finish();
	}
}
