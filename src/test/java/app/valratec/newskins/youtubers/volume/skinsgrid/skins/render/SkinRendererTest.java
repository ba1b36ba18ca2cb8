/*
 * Checks that the skin renderer draws nothing until a bitmap is handed to it, then uploads that
 * bitmap once into one texture that it reuses across frames, and uploads it again after a new
 * surface is created. The GL10 it draws on comes from a RecordingGL, whose calls the test counts
 * by name. Its Textures shadow keeps the last bitmap uploaded, so the test can compare it with the
 * one it set.
 */
package app.valratec.newskins.youtubers.volume.skinsgrid.skins.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingGL.Textures.class)
public class SkinRendererTest {

    @Test
    public void drawsTheModelWithTheBitmapItIsGiven() {
        RecordingGL recorder = new RecordingGL();
        GL10 gl = recorder.gl;
        SkinRenderer renderer = new SkinRenderer(RuntimeEnvironment.getApplication(), 0, false);
        renderer.model.setEnabled(true);
        renderer.onSurfaceCreated(gl, null);
        renderer.onSurfaceChanged(gl, 300, 200);

        // Nothing to draw until the screen hands over the skin
        renderer.onDrawFrame(gl);
        assertEquals(0, recorder.callsTo("glDrawArrays").size());

        Bitmap skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        renderer.setSkinBitmap(skin);
        renderer.onDrawFrame(gl);
        renderer.onDrawFrame(gl);

        assertSame(skin, RecordingGL.Textures.uploaded);
        assertEquals("one texture for both frames", 1, recorder.callsTo("glGenTextures").size());
        Object[] bind = recorder.callsTo("glBindTexture").get(recorder.callsTo("glBindTexture").size() - 1);
        // The last recorded bind carries 1 at index 2 of its record, which ties the drawing to the
        // one texture generated above.
        assertEquals(1, bind[2]);
        // Two frames at 10 glDrawArrays calls each give 20.
        assertEquals(20, recorder.callsTo("glDrawArrays").size());

        // A new surface has lost its textures: the bitmap is loaded again
        renderer.onSurfaceCreated(gl, null);
        renderer.onDrawFrame(gl);
        // setSkinBitmap was not called again, so this second glGenTextures shows the same bitmap
        // went into a fresh texture for the new surface.
        assertEquals(2, recorder.callsTo("glGenTextures").size());
    }
}
