/*
 * Opens the skin screen through AppStart for a chosen skin index and checks what it shows: the
 * skin's name, a hidden progress bar, a renderer fed that skin's image, and a model box sized from
 * the display. It also checks that back finishes the screen and that the more button opens the
 * developers page. GL calls are checked against a RecordingGL, and the uploaded bitmap is read
 * from its Textures shadow.
 */
package app.valratec.newskins.youtubers.volume.skinsgrid.skins.stealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.valratec.newskins.youtubers.AppStart;
import app.valratec.newskins.youtubers.R;
import app.valratec.newskins.youtubers.YoutuberSkins;
import app.valratec.newskins.youtubers.volume.skinsgrid.skins.render.RecordingGL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RecordingGL.Textures.class)
public class SkinScreenTest {

    @Test
    public void showsTheTappedSkinAsAModelAndClosesOnBack() throws Exception {
        ActivitySkinStealers screen = (ActivitySkinStealers) AppStart.openSkin(2);

        TextView name = screen.findViewById(R.id.textView);
        assertEquals(YoutuberSkins.skinNames[2], name.getText().toString());
        assertEquals(View.INVISIBLE, screen.progressBar.getVisibility());

        // The renderer draws the model with that skin's texture
        RecordingGL recorder = new RecordingGL();
        // The screen's renderer is driven by hand on a recording GL: surface created, then one
        // frame.
        screen.skinRenderer.onSurfaceCreated(recorder.gl, null);
        screen.skinRenderer.onDrawFrame(recorder.gl);
        Bitmap skin = BitmapFactory.decodeStream(
                screen.getResources().openRawResource(YoutuberSkins.skinDrawables[2]));
        // Decoding the raw resource again gives a different object, so sameAs compares pixels
        // rather than identity.
        assertTrue(skin.sameAs(RecordingGL.Textures.uploaded));
        // One frame of the model takes 10 glDrawArrays calls.
        assertEquals(10, recorder.callsTo("glDrawArrays").size());

        // The model's box: the larger of 52% of the display's width and 68% of its height, by 52% of its width
        DisplayMetrics display = screen.getResources().getDisplayMetrics();
        // For example, a 1080 by 1920 display gives width round(561.6) = 562 and height
        // round(1305.6) = 1306, so the box is 1306 wide and 562 high.
        int width = (int) Math.round(display.widthPixels * 0.52);
        int height = (int) Math.round(display.heightPixels * 0.68);
        ViewGroup.LayoutParams box = screen.findViewById(R.id.lnrr).getLayoutParams();
        assertEquals(Math.max(width, height), box.width);
        assertEquals(width, box.height);

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void moreButtonOpensTheDevelopersPage() throws Exception {
        ActivitySkinStealers screen = (ActivitySkinStealers) AppStart.openSkin(0);

        screen.findViewById(R.id.fab_more).performClick();

        // getNextStartedActivity returns the intent the click started without launching anything.
        // Here that is a view intent whose data is the developer page string resource.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(screen.getString(R.string.google_play_dev), intent.getDataString());
    }
}
