package in.brivavex.diabecare01.app008;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlickrGridTest {
    HttpServer server;
    volatile String feed;

    static String photo(int n) {
        return "<item><title>Photo " + n + "</title><link>http://photos.example.com/" + n + "</link>"
                + "<pubDate>0" + n + " Jan 2024 10:00:00 GMT</pubDate>"
                + "<media:content url=\"http://localhost:8173/" + n + ".png\" type=\"image/png\"/>"
                + "<media:thumbnail url=\"http://localhost:8173/" + n + ".png\"/></item>";
    }

    static String feedOf(String items) {
        return "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\"><channel>" + items + "</channel></rss>";
    }

    /** Serves the feed and a photo at the address that Flickr4173_rss_feed_url names. */
    @Before
    public void serve() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        feed = feedOf(photo(1) + photo(3) + photo(2));
        server = HttpServer.create(new InetSocketAddress("localhost", 8173), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().endsWith(".rss") ? feed.getBytes(StandardCharsets.UTF_8) : png.toByteArray();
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
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RssService.class.getName(), refresh.getComponent().getClassName());
        Robolectric.setupService(RssService.class).onHandleIntent(refresh);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Flickr4173 openFromStart() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        int position = java.util.Arrays.asList(StartActivity.MODULES).indexOf(Flickr4173.class);
        shadowOf(start.getListView()).performItemClick(position);
        Intent intent = shadowOf(start).getNextStartedActivity();
        Flickr4173 flickr = Robolectric.buildActivity(Flickr4173.class, intent).setup().get();
        runRefresh();
        return flickr;
    }

    @Test
    public void gridShowsThePhotosNewestFirstAndFollowsRefreshes() throws Exception {
        Flickr4173 flickr = openFromStart();
        GridView grid = (GridView) flickr.findViewById(R.id.gridview);
        assertEquals(4, grid.getNumColumns());
        assertEquals(3, grid.getAdapter().getCount());
        flickr.cursor.moveToFirst();
        assertEquals("Photo 3", flickr.cursor.getString(flickr.cursor.getColumnIndexOrThrow("title")));
        ImageView thumb = (ImageView) grid.getChildAt(0).findViewById(R.id.photo_feed_entry_image);
        for (int i = 0; i < 100 && thumb.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertNotNull(thumb.getDrawable());

        feed = feedOf(photo(1) + photo(3) + photo(2) + photo(4));
        flickr.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
        runRefresh();
        assertEquals(4, grid.getAdapter().getCount());

        server.stop(0);
        flickr.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
        runRefresh();
        assertEquals(flickr.getString(R.string.feed_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(4, grid.getAdapter().getCount());
    }

    @Test
    public void tapOpensThePhotoAndLongPressSharesItsLink() {
        Flickr4173 flickr = openFromStart();
        GridView grid = (GridView) flickr.findViewById(R.id.gridview);
        shadowOf(grid).performItemClick(1);
        Intent open = shadowOf(flickr).getNextStartedActivity();
        assertEquals(RSSPhotoContentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Photo 2", open.getStringExtra("title"));
        assertEquals("http://photos.example.com/2", open.getStringExtra("link"));
        assertEquals("http://localhost:8173/2.png", open.getStringExtra("media_link"));
        assertTrue(open.getBooleanExtra("PHOTO_WALLPAPER", false));
        assertTrue(open.getBooleanExtra("PHOTO_DOWNLOAD", false));
        assertTrue(open.getBooleanExtra("PHOTO_TEXT", false));
        Intent home = open.getParcelableExtra("HomeIntent");
        assertEquals(Flickr4173.class.getName(), home.getComponent().getClassName());

        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        Intent chooser = shadowOf(flickr).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://photos.example.com/3: ", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
