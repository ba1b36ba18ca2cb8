package app.valratec.newskins.youtubers.volume.skinsgrid.skins.render;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The skin's 3D view, drawn by a SkinRenderer.
 */
public class SkinGLSurfaceView extends GLSurfaceView {

	public SkinGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Starts drawing with the renderer. The density is the display's; the renderer draws at the
	 * surface's own pixel size, so it isn't needed.
	 */
	public void setSkinRenderer(SkinRenderer renderer, float density) {
		setRenderer(renderer);
	}
}
