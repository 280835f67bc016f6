/*
 * Holds the number of the level being played, shared as a static between screens.
 */
package fennebex.entertainsound.scrtchlevelunlopps;

public class ConstDataval {

	// the level that the grid opens, set before it starts StartScratchActivity
	public static int LevelVal;
}
