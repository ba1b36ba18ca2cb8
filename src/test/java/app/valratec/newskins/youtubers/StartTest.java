/*
 * Launches the app as a launcher would and checks the tab titles in order and that the banner is
 * visible with a height. Once the Skins grid's first icon shows, it saves a picture of the whole
 * window to target/start.png.
 */
package app.valratec.newskins.youtubers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics make drawing into a bitmap give real pixels, which the saved picture needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startShowsFourTabsAndTheBannerPlace() throws Exception {
        FragmentActivity activity = AppStart.launch();
        assertTrue(activity.getApplication() instanceof App);

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"Skins", "Favourites", "More", "How To"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        View banner = activity.findViewById(R.id.adView);
        // isShown also checks the parents; a zero height would mean the banner got no room in the
        // layout.
        assertTrue(banner.isShown() && banner.getHeight() > 0);

        // The first screen, once the first icons are in, as a picture under target/
        GridView grid = (GridView) AppStart.showTab(activity, 0);
        AppStart.idleUntil(() -> ((ImageView) grid.getChildAt(0).findViewById(R.id.listimage)).getDrawable() != null);
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the tests' working directory, and each run overwrites the file.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
