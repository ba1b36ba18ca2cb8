/*
 * Serves the More tab from a local HTTP server bound to the host and port of the ads_url string. A
 * request for adsTab.json gets the test's own list when one is set, and any other path gets the
 * file of that name under stubs/ads-server. The tests check that the two served entries show
 * titles and images, that a tap starts a view intent for an entry's address, and that an empty
 * list leaves no adapter.
 */
package app.valratec.newskins.youtubers.volume.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import app.valratec.newskins.youtubers.AppStart;
import app.valratec.newskins.youtubers.R;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The More tab against the ads server's stand-in, served from stubs/ads-server at the ads_url setting. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    private HttpServer server;
    private FragmentActivity main;
    private String adsList;
    /**
     * Counts lists sent in full: it grows only after the body is written and the stream closed.
     */
    private final AtomicInteger listsServed = new AtomicInteger();

    @Before
    public void serveTheStandIn() throws Exception {
        // The host creates the manifest's content providers; Robolectric leaves that to the test
        Robolectric.setupContentProvider(PicassoProvider.class);
        // URI.getPort gives -1 when the address names no port, and InetSocketAddress refuses that,
        // so ads_url needs an explicit port.
        URI address = URI.create(RuntimeEnvironment.getApplication().getString(R.string.ads_url));
        server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        server.createContext("/", exchange -> {
            // Drops the leading slash, so /adsTab.json becomes adsTab.json, a file name under the
            // stubs folder.
            String file = exchange.getRequestURI().getPath().substring(1);
            byte[] body = file.equals("adsTab.json") && adsList != null
                    ? adsList.getBytes("UTF-8") : Files.readAllBytes(Paths.get("stubs/ads-server", file));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            if (file.equals("adsTab.json")) {
                listsServed.incrementAndGet();
            }
        });
        server.start();
    }

    @After
    public void stopServing() {
        // A delay of 0 closes the listening socket at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void moreTabShowsEachAdsTitleAndImage() throws Exception {
        RecyclerView list = showMoreTab();

        AppStart.idleUntil(() -> list.getChildCount() == 2);
        String[] titles = {"Skin Editor", "More Skins"};
        for (int i = 0; i < 2; i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.text_view_creator);
            assertEquals(titles[i], title.getText().toString());
            ImageView image = list.getChildAt(i).findViewById(R.id.image_view);
            // An image can appear later than its row, so each one is waited for on its own.
            AppStart.idleUntil(() -> image.getDrawable() != null);
        }
    }

    @Test
    public void tapOpensTheAdsAppUrl() throws Exception {
        RecyclerView list = showMoreTab();
        AppStart.idleUntil(() -> list.getChildCount() == 2);

        list.getChildAt(1).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=YOUR_SECOND_APP_ID", intent.getDataString());
    }

    @Test
    public void replyWithoutUrlsLeavesTheListEmpty() throws Exception {
        adsList = "{\"ads\": []}";
        RecyclerView list = showMoreTab();

        // Waits until the server has sent the empty list, then gives the app about half a second
        // more, 25 rounds of 20 ms, to act on it.
        AppStart.idleUntil(() -> listsServed.get() == 1);
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            AppStart.idle();
        }

        // A null adapter means the reply produced no list at all, not even an empty one.
        assertNull(list.getAdapter());
    }

    /**
     * Keeps the launched activity in main for the tap test's started-intent check; More is tab 2.
     */
    private RecyclerView showMoreTab() throws Exception {
        main = AppStart.launch();
        return AppStart.showTab(main, 2).findViewById(R.id.recycler_view);
    }
}
