/*
 * Reads the display's width and height as raw pixels from the activity's resources'
 * DisplayMetrics, not in density-independent units.
 */
package app.valratec.newskins.youtubers.volume.skinsgrid.skins.dialog;

import android.app.Activity;

public class DisplayUtils {
	// Display size in pixels.
	public static int getDisplayWidth(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getDisplayHeight(Activity activity) {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
}
