package app.valratec.newskins.youtubers.volume.skinsgrid.skins.render;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The tests' own GL10, since OpenGL does not run here: it records each call and names textures 1, 2, ... */
public class RecordingGL {
    public final List<Object[]> calls = new ArrayList<>();
    private int textures;

    public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> {
                Object[] call = new Object[1 + (args == null ? 0 : args.length)];
                call[0] = method.getName();
                if (args != null) {
                    System.arraycopy(args, 0, call, 1, args.length);
                }
                calls.add(call);
                if (method.getName().equals("glGenTextures")) {
                    ((int[]) args[1])[(int) args[2]] = ++textures;
                }
                return null;
            });

    /** The arguments of each call to the named method, in order. */
    public List<Object[]> callsTo(String name) {
        List<Object[]> found = new ArrayList<>();
        for (Object[] call : calls) {
            if (call[0].equals(name)) {
                found.add(call);
            }
        }
        return found;
    }

    /** Records the bitmap that GLUtils hands to the texture bound last. */
    @Implements(GLUtils.class)
    public static class Textures {
        public static Bitmap uploaded;

        @Implementation
        protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
            uploaded = bitmap;
        }
    }
}
