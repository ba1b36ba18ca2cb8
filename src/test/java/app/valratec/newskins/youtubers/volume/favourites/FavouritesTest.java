/*
 * Marks skins as favourites the way a user does, by opening each one from the Skins tab and
 * tapping its favourite button. It then checks the Favourites table directly, and checks the
 * Favourites tab after a new launch. That includes checking that a tap on a row opens that row's
 * skin.
 */
package app.valratec.newskins.youtubers.volume.favourites;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.Cursor;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.valratec.newskins.youtubers.AppStart;
import app.valratec.newskins.youtubers.R;
import app.valratec.newskins.youtubers.YoutuberSkins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void favouriteButtonStoresEachSkinsIndex() throws Exception {
        favourite(2, 5);

        List<Integer> stored = new ArrayList<>();
        // Reads the table through the app's own helper, so the check doesn't depend on the
        // Favourites tab.
        try (Cursor cursor = new FavouritesDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT imageindex FROM Favourites", null)) {
            while (cursor.moveToNext()) {
                stored.add(cursor.getInt(0));
            }
        }
        // The query has no ORDER BY, and the expected order is the order of the taps.
        assertEquals(Arrays.asList(2, 5), stored);
    }

    @Test
    public void favouritesTabListsTheStoredSkinsAndOpensTheTappedOne() throws Exception {
        ListView empty = AppStart.showTab(AppStart.launch(), 1).findViewById(R.id.fav_list);
        // The table must start empty for this count of 0.
        assertEquals(0, empty.getAdapter().getCount());

        favourite(2, 5);
        // A new launch is needed because the tab seen above was built while the table was empty.
        FragmentActivity main = AppStart.launch();
        ListView list = AppStart.showTab(main, 1).findViewById(R.id.fav_list);

        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.list_content);
            assertEquals(YoutuberSkins.skinNames[i == 0 ? 2 : 5], name.getText().toString());
            int item = i;
            AppStart.idleUntil(() -> ((ImageView) list.getChildAt(item).findViewById(R.id.listimage)).getDrawable() != null);
        }

        // Row 1 holds skin 5, so the opened screen must name skin 5, not skin 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity screen = AppStart.startNext(main);
        TextView name = screen.findViewById(R.id.textView);
        assertEquals(YoutuberSkins.skinNames[5], name.getText().toString());
    }

    private static void favourite(int... skins) throws Exception {
        for (int skin : skins) {
            Activity screen = AppStart.openSkin(skin);
            screen.findViewById(R.id.fab_favourite).performClick();
            // The toast confirms each insert before the next skin is opened.
            assertEquals("item added", ShadowToast.getTextOfLatestToast());
        }
    }
}
