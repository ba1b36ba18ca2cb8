/*
 * Builds a 64x32 skin whose every pixel differs and converts it with composeSkin. It checks that
 * the result is a 64x64 non-legacy skin that keeps the top part, with the leg and arm copied to
 * their new places.
 */
package app.valratec.newskins.youtubers.volume.skinsgrid.skins.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinImageUtilsTest {

    @Test
    public void legacySkinBecomes64x64WithBothLimbsCopiedToTheirPlaces() {
        Bitmap legacy = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 32; y++) {
                // Red carries x and green carries y, e.g. (3, 20) becomes 0xFF03147F, so a pixel
                // copied from the wrong place can't match.
                legacy.setPixel(x, y, 0xFF000000 | (x << 16) | (y << 8) | 0x7F);
            }
        }
        assertTrue(SkinImageUtils.isLegacySkin(legacy));

        Bitmap skin = SkinImageUtils.composeSkin(legacy);

        assertEquals(64, skin.getWidth());
        assertEquals(64, skin.getHeight());
        assertFalse(SkinImageUtils.isLegacySkin(skin));
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                // the old skin at the top, the leg (0, 16) to (16, 48), the arm (40, 16) to (32, 48)
                assertEquals(legacy.getPixel(x + 24, y + 8), skin.getPixel(x + 24, y + 8));
                assertEquals(legacy.getPixel(x, y + 16), skin.getPixel(x + 16, y + 48));
                assertEquals(legacy.getPixel(x + 40, y + 16), skin.getPixel(x + 32, y + 48));
            }
        }
        // Every source pixel is opaque, so 0 shows that (0, 48) is left transparent, outside the
        // copied squares.
        assertEquals(0, skin.getPixel(0, 48));
    }
}
