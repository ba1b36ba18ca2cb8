/*
 * Converts an angle from degrees to radians as a float.
 */
package app.valratec.newskins.youtubers.volume.skinsgrid.skins.render;

public class AngleUtils {
	public static float toRadians(float degrees) {
		return degrees * (float) Math.PI / 180.0f;
	}
}
