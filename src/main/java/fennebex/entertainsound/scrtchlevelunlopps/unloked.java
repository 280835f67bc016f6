package fennebex.entertainsound.scrtchlevelunlopps;

import android.app.Activity;

public class unloked extends Activity {
}
