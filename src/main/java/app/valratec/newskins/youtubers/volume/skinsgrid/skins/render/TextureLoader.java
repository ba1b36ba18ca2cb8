/*
 * Creates OpenGL textures from a drawable resource, an in-memory bitmap or an image file, each
 * with nearest-neighbour filtering so texels are sampled without blending. Every call needs a
 * current GL context on the calling thread. loadFailed is a static flag that the resource and file
 * loaders reset on entry and the file loader sets when it falls back, so callers read it right
 * after a call.
 */
package app.valratec.newskins.youtubers.volume.skinsgrid.skins.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

public class TextureLoader {
	public static boolean loadFailed = false;
	
	public static int loadResourceTexture(Context ctxt, int iResourceId) {
		loadFailed = false;
		
		// glGenTextures writes the new texture name into element 0; a value of 0 means no name was
		// produced.
		int[] tmpTex = new int[] { 0 };
		GLES20.glGenTextures(1, tmpTex, 0);
		
		if (tmpTex[0] != 0) {
			// inScaled false keeps the bitmap at the image's own pixel size instead of scaling it
			// to screen density.
			BitmapFactory.Options tmpOpt = new BitmapFactory.Options();
			
			// No pre-scaling
			tmpOpt.inScaled = false;
			
			// Load resource as bitmap
			Bitmap tmpBmp = BitmapFactory.decodeResource(ctxt.getResources(), iResourceId, tmpOpt);
			
			// Bind texture to openGL object
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tmpTex[0]);
			
			// Filtering
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
			
			// Load bitmap data into texture
			GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, tmpBmp, 0);
			
			// Recycle temporary bitmap
			tmpBmp.recycle();
		}
		
		// A zero name skips the upload and ends in a RuntimeException instead of returning 0.
		if (tmpTex[0] == 0)
			throw new RuntimeException("Error loading texture.");
		
		return tmpTex[0];
	}
	
	/**
	 * Uploads the bitmap through the GL10 interface and does not recycle it, so the caller keeps
	 * ownership; the returned name is 0 if generation failed.
	 */
	public static int loadBitmapTexture(Bitmap tmpBmp, GL10 gl) {
		int tmpTex[] = { 0 };
		
		gl.glGenTextures(1, tmpTex, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, tmpTex[0]);
		
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, tmpBmp, 0);
		
		return tmpTex[0];
	}
	
	/**
	 * Returns iFallbackResId instead of a texture name when no name is generated (loadFailed stays
	 * false) or when decoding or upload throws (loadFailed becomes true).
	 */
	public static int loadFileTexture(String sFilePath, int iFallbackResId) {
		loadFailed = false;
		
		int[] tmpTex = new int[] { 0 };
		GLES20.glGenTextures(1, tmpTex, 0);
		
		if (tmpTex[0] == 0)
			return iFallbackResId;
		
		BitmapFactory.Options tmpOpt = new BitmapFactory.Options();
		
		// No pre-scaling
		tmpOpt.inScaled = false;
		
		// A file that can't be decoded yields a null bitmap, so the upload or recycle throws and
		// the catch returns the fallback.
		try {
			// Load file as bitmap
			Bitmap tmpBmp = BitmapFactory.decodeFile(sFilePath, tmpOpt);
			
			// Bind texture to openGL object
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tmpTex[0]);
			
			// Filtering
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
			
			// Load bitmap data into texture
			GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, tmpBmp, 0);
			
			// Recycle temporary bitmap
			tmpBmp.recycle();
			
			if (tmpTex[0] == 0) {
				loadFailed = true;
				return iFallbackResId;
			}
		} catch (Exception te) {
			loadFailed = true;
			return iFallbackResId;
		}
		
		return tmpTex[0];
	}
}
