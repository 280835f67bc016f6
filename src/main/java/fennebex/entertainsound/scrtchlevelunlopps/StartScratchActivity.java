package fennebex.entertainsound.scrtchlevelunlopps;

import android.app.Activity;

public class StartScratchActivity extends Activity {
}
