/*
 * Converts a skin bitmap into a 64x64 ARGB image by copying all its pixels to the top-left corner,
 * then copying two 16x16 regions onto target positions taken from SkinParts. isLegacySkin decides
 * from the height alone when that conversion is needed.
 */
package app.valratec.newskins.youtubers.volume.skinsgrid.skins.render;

import android.graphics.Bitmap;

public class SkinImageUtils {
	public static Bitmap composeSkin(Bitmap bmpSkin) {
		// The source must fit inside 64x64, or setPixel throws for pixels that fall outside the
		// result.
		Bitmap result = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);

		/**
		 * Copy old skin pixel data
		 */
		for (int x = 0; x < bmpSkin.getWidth(); x++)
			for (int y = 0; y < bmpSkin.getHeight(); y++)
				result.setPixel(x, y, bmpSkin.getPixel(x, y));

		/**
		 * Copy the 16x16 limb parts of the skin and put them on their proper position
		 */
		Bitmap bmpTemp = Bitmap.createBitmap(bmpSkin, SkinParts.FirstLimb.RIGHT
				.getX(), SkinParts.FirstLimb.TOP
				.getY(), 16, 16);
		Bitmap bmpTemp2 = Bitmap.createBitmap(bmpSkin, SkinParts.SecondLimb.RIGHT
				.getX(), SkinParts.SecondLimb.TOP
				.getY(), 16, 16);
		// Only pixels not equal to 0, which is fully transparent black, are pasted, so transparent
		// source pixels leave whatever is already at the target.
		for (int x = 0; x < bmpTemp.getWidth(); x++)
			for (int y = 0; y < bmpTemp.getHeight(); y++)
				if (bmpTemp.getPixel(x, y) != 0)
					result.setPixel(x + SkinParts.FirstLimbTarget.RIGHT
							.getX(), y + SkinParts.FirstLimbTarget.TOP
							.getY(), bmpTemp.getPixel(x, y));

		for (int x = 0; x < bmpTemp2.getWidth(); x++)
			for (int y = 0; y < bmpTemp2.getHeight(); y++)
				if (bmpTemp2.getPixel(x, y) != 0)
					result.setPixel(x + SkinParts.SecondLimbTarget.RIGHT
							.getX(), y + SkinParts.SecondLimbTarget.TOP
							.getY(), bmpTemp2.getPixel(x, y));

		return result;
	}

	public static boolean isLegacySkin(Bitmap b) {
		// A 64x32 skin gives true, a 64x64 skin gives false.
		return (b.getHeight() < 50);
	}
}
