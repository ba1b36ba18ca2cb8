/*
 * Opens the How To tab, index 3, and checks that its page is shown and that the text gathered from
 * its views by ShadowView.innerText holds the how_to string.
 */
package app.valratec.newskins.youtubers.volume;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import app.valratec.newskins.youtubers.AppStart;
import app.valratec.newskins.youtubers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class HowToFragmentTest {

    @Test
    public void howToTabShowsItsPage() throws Exception {
        FragmentActivity activity = AppStart.launch();

        View page = AppStart.showTab(activity, 3);

        String text = ShadowView.innerText(page);
        assertTrue(page.isShown());
        // The gathered text is the failure message, so a miss shows what the page held.
        assertTrue(text, text.contains(activity.getString(R.string.how_to)));
    }
}
