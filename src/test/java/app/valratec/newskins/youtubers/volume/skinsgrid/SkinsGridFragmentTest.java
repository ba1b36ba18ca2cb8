/*
 * Opens the Skins tab and checks that the grid holds 622 entries and that entry 2 shows
 * skinNames[2] with the icon from iconDrawables[2]. It then checks that tapping entry 2 sets
 * ActivitySkinStealers.skinIndex to 2 and asks to start that screen.
 */
package app.valratec.newskins.youtubers.volume.skinsgrid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.valratec.newskins.youtubers.AppStart;
import app.valratec.newskins.youtubers.R;
import app.valratec.newskins.youtubers.YoutuberSkins;
import app.valratec.newskins.youtubers.volume.skinsgrid.skins.stealer.ActivitySkinStealers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics are needed so that drawing the icon into a bitmap gives real pixel values.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinsGridFragmentTest {

    @Test
    public void skinsTabHoldsEverySkinAndOpensTheTappedOne() throws Exception {
        FragmentActivity activity = AppStart.launch();
        GridView grid = (GridView) AppStart.showTab(activity, 0);

        assertEquals(622, grid.getAdapter().getCount());
        TextView name = grid.getChildAt(2).findViewById(R.id.list_content);
        assertEquals(YoutuberSkins.skinNames[2], name.getText().toString());
        // the icon at the same index: each skin's placeholder has a colour of its own
        AppStart.idleUntil(() -> ((ImageView) grid.getChildAt(2).findViewById(R.id.listimage)).getDrawable() != null);
        // Draws the icon into a 64x64 bitmap and compares its centre, (32, 32), with the
        // resource's corner pixel, which is a fair match for a one-colour image.
        Drawable icon = ((ImageView) grid.getChildAt(2).findViewById(R.id.listimage)).getDrawable();
        Bitmap shown = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, 64, 64);
        icon.draw(new Canvas(shown));
        Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), YoutuberSkins.iconDrawables[2]);
        assertEquals(expected.getPixel(0, 0), shown.getPixel(32, 32));

        // Goes through the grid's item listener as a tap would, with position and id 2.
        grid.performItemClick(grid.getChildAt(2), 2, 2);

        assertEquals(2, ActivitySkinStealers.skinIndex);
        // getNextStartedActivity only reads the recorded intent; the skin screen itself isn't
        // created here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySkinStealers.class.getName(), started.getComponent().getClassName());
    }
}
