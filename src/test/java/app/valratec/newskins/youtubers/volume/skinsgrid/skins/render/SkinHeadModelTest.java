/*
 * Draws a SkinHeadModel into a RecordingGL and reads back what it was given. A disabled model
 * draws nothing; once enabled it draws ten four-vertex triangle fans. The vertex buffer's box,
 * face order and split sides must match the expected size and place, and the texture coordinates
 * must equal the model's uvs array.
 */
package app.valratec.newskins.youtubers.volume.skinsgrid.skins.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.FloatBuffer;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinHeadModelTest {

    /**
     * The expected box has width W, height H and depth equal to W, starting from the corner (X, Y,
     * Z).
     */
    private static final float W = 4.2352943f, H = 12.705883f, X = -2.0f, Y = -10.0f, Z = 0.0f;

    @Test
    public void isDrawnOnlyWhileEnabled() {
        SkinHeadModel model = new SkinHeadModel();
        RecordingGL recorder = new RecordingGL();

        model.draw(recorder.gl);
        // A disabled model makes no GL calls at all, not even the client-state ones.
        assertEquals(0, recorder.calls.size());

        model.setEnabled(true);
        model.draw(recorder.gl);
        List<Object[]> draws = recorder.callsTo("glDrawArrays");
        assertEquals(10, draws.size());
        for (int quad = 0; quad < 10; quad++) {
            // Index 0 holds the method name, so 1 to 3 are mode, first vertex and count; quad 3,
            // for example, starts at vertex 12.
            assertEquals(GL10.GL_TRIANGLE_FAN, draws.get(quad)[1]);
            assertEquals(quad * 4, draws.get(quad)[2]);
            assertEquals(4, draws.get(quad)[3]);
        }
    }

    @Test
    public void isABoxOfItsSizeAndPlaceWithSidesSplitInTwoAndItsUvs() {
        SkinHeadModel model = new SkinHeadModel();
        model.setEnabled(true);
        RecordingGL recorder = new RecordingGL();
        model.draw(recorder.gl);
        // glVertexPointer's fourth argument, at index 4 after the name, is the buffer itself.
        FloatBuffer vertices = (FloatBuffer) recorder.callsTo("glVertexPointer").get(0)[4];
        FloatBuffer uvs = (FloatBuffer) recorder.callsTo("glTexCoordPointer").get(0)[4];

        // 10 quads of 4 vertices of 3 floats.
        assertEquals(120, vertices.capacity());
        float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE};
        float[] max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (int i = 0; i < 120; i++) {
            // Floats run x, y, z, so i % 3 is the axis.
            min[i % 3] = Math.min(min[i % 3], vertices.get(i));
            max[i % 3] = Math.max(max[i % 3], vertices.get(i));
        }
        assertEquals(X, min[0], 1e-5f);
        assertEquals(Y, min[1], 1e-5f);
        assertEquals(Z, min[2], 1e-5f);
        assertEquals(X + W, max[0], 1e-5f);
        assertEquals(Y + H, max[1], 1e-5f);
        assertEquals(Z + W, max[2], 1e-5f);

        // Quads in the order of the UVs: front, top, bottom, left, right, back; the front faces +z
        assertFlat(vertices, 0, 2, Z + W);
        assertFlat(vertices, 1, 2, Z + W);
        assertFlat(vertices, 2, 1, Y + H);
        assertFlat(vertices, 3, 1, Y);
        assertFlat(vertices, 4, 0, X + W);
        assertFlat(vertices, 5, 0, X + W);
        assertFlat(vertices, 6, 0, X);
        assertFlat(vertices, 7, 0, X);
        assertFlat(vertices, 8, 2, Z);
        assertFlat(vertices, 9, 2, Z);
        // Each side's lower half, then its upper half, meeting at mid-height
        for (int quad : new int[] {0, 4, 6, 8}) {
            // A quad takes 12 floats, with its first vertex's y at +1 and its second vertex's y at
            // +4. For quad 4, that means Y at index 49 and mid-height at index 52.
            assertEquals(Y, vertices.get(quad * 12 + 1), 1e-5f);
            assertEquals(Y + H / 2, vertices.get(quad * 12 + 4), 1e-5f);
            assertEquals(Y + H / 2, vertices.get((quad + 1) * 12 + 1), 1e-5f);
            assertEquals(Y + H, vertices.get((quad + 1) * 12 + 4), 1e-5f);
        }

        // 4 (u, v) pairs for each of 10 quads.
        assertEquals(80, uvs.capacity());
        for (int i = 0; i < 80; i++) {
            assertEquals(model.uvs[i], uvs.get(i), 0f);
        }
    }

    private static void assertFlat(FloatBuffer vertices, int quad, int axis, float value) {
        for (int corner = 0; corner < 4; corner++) {
            // Float sums leave small errors, so a coordinate counts as on the plane within 1e-5.
            assertTrue("quad " + quad, Math.abs(vertices.get(quad * 12 + corner * 3 + axis) - value) < 1e-5f);
        }
    }
}
