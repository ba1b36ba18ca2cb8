package app.valratec.newskins.youtubers.volume.skinsgrid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.TextView;

import app.valratec.newskins.youtubers.AppStart;
import app.valratec.newskins.youtubers.R;
import app.valratec.newskins.youtubers.YoutuberSkins;
import app.valratec.newskins.youtubers.volume.skinsgrid.skins.stealer.ActivitySkinStealers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinsGridFragmentTest {

    @Test
    public void skinsTabHoldsEverySkinAndOpensTheTappedOne() throws Exception {
        FragmentActivity activity = AppStart.launch();
        GridView grid = (GridView) AppStart.showTab(activity, 0);

        assertEquals(622, grid.getAdapter().getCount());
        TextView name = grid.getChildAt(2).findViewById(R.id.list_content);
        assertEquals(YoutuberSkins.skinNames[2], name.getText().toString());

        grid.performItemClick(grid.getChildAt(2), 2, 2);

        assertEquals(2, ActivitySkinStealers.skinIndex);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySkinStealers.class.getName(), started.getComponent().getClassName());
    }
}
