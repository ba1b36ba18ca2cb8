package app.valratec.newskins.youtubers.volume.skinsgrid.skins.render;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured box: its four sides, each split in two halves, lower then upper, and its top and
 * bottom make ten quads of four vertices, in the order of the UVs given to setUvs: front, top,
 * bottom, left, right, back. Each quad runs from its bottom-left corner up, across and down.
 */
public class BoxModel {
	private static final int QUADS = 10;

	private final FloatBuffer vertices;
	private FloatBuffer uvs;
	private boolean enabled;

	/**
	 * Size and place (the corner with the smallest coordinates) give the box; the pose arguments
	 * between the place and the end describe a part that moves, which this still preview leaves
	 * alone.
	 */
	public BoxModel(float width, float height, float depth, float x, float y, float z,
			float pivotX, float pivotY, float pivotZ, float angleX, float maxAngleX, float minAngleX,
			float speed, float maxAngleZ, float minAngleZ, boolean moving, float scale) {
		float x1 = x + width;
		float y1 = y + height;
		float z1 = z + depth;
		float middle = y + height / 2;

		// Corners round the box on the xz plane: front left, front right, back right, back left.
		float[][] ring = { { x, z1 }, { x1, z1 }, { x1, z }, { x, z } };

		float[] v = new float[QUADS * 4 * 3];
		int i = 0;
		i = side(v, i, ring[0], ring[1], y, middle, y1);
		i = put(v, i, new float[] { x, y1, z1, x, y1, z, x1, y1, z, x1, y1, z1 });
		i = put(v, i, new float[] { x, y, z, x, y, z1, x1, y, z1, x1, y, z });
		i = side(v, i, ring[1], ring[2], y, middle, y1);
		i = side(v, i, ring[3], ring[0], y, middle, y1);
		side(v, i, ring[2], ring[3], y, middle, y1);
		vertices = buffer(v);
	}

	private static int side(float[] v, int i, float[] from, float[] to, float y0, float middle, float y1) {
		i = put(v, i, new float[] { from[0], y0, from[1], from[0], middle, from[1], to[0], middle, to[1], to[0], y0, to[1] });
		return put(v, i, new float[] { from[0], middle, from[1], from[0], y1, from[1], to[0], y1, to[1], to[0], middle, to[1] });
	}

	private static int put(float[] v, int i, float[] quad) {
		System.arraycopy(quad, 0, v, i, quad.length);
		return i + quad.length;
	}

	private static FloatBuffer buffer(float[] values) {
		FloatBuffer b = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		b.put(values).position(0);
		return b;
	}

	/** Four (u, v) pairs a quad, as fractions of the texture size. */
	public void setUvs(float[] uvs) {
		this.uvs = buffer(uvs);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** Draws the box with the bound texture, while enabled. */
	public void draw(GL10 gl) {
		if (!enabled)
			return;

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, uvs);
		for (int quad = 0; quad < QUADS; quad++)
			gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, quad * 4, 4);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
