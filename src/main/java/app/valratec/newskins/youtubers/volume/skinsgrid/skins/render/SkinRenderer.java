package app.valratec.newskins.youtubers.volume.skinsgrid.skins.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the skin's model with the texture of the bitmap given to setSkinBitmap; until then it
 * only clears the view. The screen decodes the skin itself, so that an old 64x32 skin is
 * converted first: the resource id and the flag that it passes aren't read here.
 */
public class SkinRenderer implements GLSurfaceView.Renderer {
	public SkinHeadModel model = new SkinHeadModel();

	private volatile Bitmap skinBitmap;
	private volatile boolean textureStale;
	private int texture;

	public SkinRenderer(Context context, int skinResId, boolean flag) {
	}

	/** Called from the UI thread; the GL thread loads the texture at its next frame. */
	public void setSkinBitmap(Bitmap bitmap) {
		skinBitmap = bitmap;
		textureStale = true;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// A new surface has lost the old one's textures.
		texture = 0;
		textureStale = true;
		gl.glClearColor(0f, 0f, 0f, 0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		GLU.gluPerspective(gl, 45f, (float) width / height, 1f, 100f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		if (textureStale && skinBitmap != null) {
			textureStale = false;
			if (texture != 0)
				gl.glDeleteTextures(1, new int[] { texture }, 0);
			texture = TextureLoader.loadBitmapTexture(skinBitmap, gl);
		}
		if (texture == 0)
			return;

		gl.glLoadIdentity();
		gl.glTranslatef(0f, 4f, -25f);
		gl.glRotatef(30f, 0f, 1f, 0f);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		model.draw(gl);
	}
}
