/*
 * Base class for the feed tests: it runs a local HTTP server on port 8173 and gives helpers to
 * build RSS items and to open the grid. The server answers paths ending in .rss with the current
 * feed string and every other path with one PNG. Subclasses open the grid with openFromStart and
 * run each refresh with runRefresh, which replays the RssService intent the screen started. The
 * server starts before each test and stops after it.
 */
package in.brivavex.diabecare01.app008;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Serves a photo feed, and its photos, at the address that Flickr4173_rss_feed_url names. */
public abstract class ServedFeedTest {
    HttpServer server;
    /**
     * Volatile, because the server's handler threads read it while the test thread replaces it.
     */
    volatile String feed;

    /**
     * The day is "0" + n, so n must be 1 to 9 for a two-digit day. Both media URLs point back to
     * this server.
     */
    static String photo(int n) {
        return "<item><title>Photo " + n + "</title><link>http://photos.example.com/" + n + "</link>"
                + "<pubDate>0" + n + " Jan 2024 10:00:00 GMT</pubDate>"
                + "<media:content url=\"http://localhost:8173/" + n + ".png\" type=\"image/png\"/>"
                + "<media:thumbnail url=\"http://localhost:8173/" + n + ".png\"/></item>";
    }

    static String feedOf(String items) {
        return "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\"><channel>" + items + "</channel></rss>";
    }

    @Before
    public void serve() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // One black 1280 x 960 PNG, encoded once, answers every image request.
        ImageIO.write(new BufferedImage(1280, 960, BufferedImage.TYPE_INT_RGB), "png", png);
        feed = feedOf(photo(1) + photo(3) + photo(2));
        // The port must match the feed URL resource and the media URLs in photo(n); a backlog of 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 8173), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().endsWith(".rss") ? feed.getBytes(StandardCharsets.UTF_8) : png.toByteArray();
            // The length is the exact body size, so the client reads a fixed-length response.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Runs the refresh that the screen asked RssService for, as the system would. */
    static void runRefresh() {
        // The next started service must be RssService. Its intent is handled synchronously on the
        // test thread, then the main looper is idled so results posted back reach the screen.
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RssService.class.getName(), refresh.getComponent().getClassName());
        Robolectric.setupService(RssService.class).onHandleIntent(refresh);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Flickr4173 openFromStart() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        // Looks up the grid's position in MODULES, so the tap does not depend on the list order.
        int position = java.util.Arrays.asList(StartActivity.MODULES).indexOf(Flickr4173.class);
        shadowOf(start.getListView()).performItemClick(position);
        Intent intent = shadowOf(start).getNextStartedActivity();
        Flickr4173 flickr = Robolectric.buildActivity(Flickr4173.class, intent).setup().get();
        runRefresh();
        return flickr;
    }

}
