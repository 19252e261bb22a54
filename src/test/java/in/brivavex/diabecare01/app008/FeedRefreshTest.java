/*
 * Tests the feed refresh under Robolectric. A local HTTP server serves a feed, RssService runs on
 * the test thread, and rows reads the stored items back as text. The tests also run single items
 * through the rule set built by RssService.buildRules, and they check FeedEntry's xmlbase handling
 * and DateUtil's date normalization.
 */
package in.brivavex.diabecare01.app008;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedRefreshTest {
    /**
     * Declares the media, atom and yt namespaces that the rules match, and both FEED and item
     * start from this header.
     */
    static final String HEAD = "<?xml version=\"1.0\"?><rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\""
            + " xmlns:atom=\"http://www.w3.org/2005/Atom\" xmlns:yt=\"http://gdata.youtube.com/schemas/2007\"><channel><title>Photos</title>";
    /**
     * Each of the four items takes its thumbnail or link from a different source: media:content
     * with media:thumbnail, an image enclosure, an img tag inside the description, and an atom
     * link.
     */
    static final String FEED = HEAD
            + "<item><title>Media</title><link>http://photos.example.com/1</link><pubDate>Tue, 02 Jan 2024 10:00:00 +0100</pubDate>"
            + "<media:content url=\"http://photos.example.com/1.jpg\" type=\"image/jpeg\"/>"
            + "<media:thumbnail url=\"http://photos.example.com/1_s.jpg\"/></item>"
            + "<item><title>Enclosure</title><link>http://photos.example.com/2</link><pubDate>Wed, 03 Jan 2024 10:00:00 GMT</pubDate>"
            + "<enclosure type=\"image/png\" url=\"http://photos.example.com/2.png\" length=\"10\"/></item>"
            + "<item><title>Img</title><link>http://photos.example.com/3</link>"
            + "<description><![CDATA[<p>See <img src=\"http://photos.example.com/3.gif\"/></p>]]></description></item>"
            + "<item><title>Atom</title><atom:link type=\"text/html\" rel=\"alternate\" href=\"http://photos.example.com/4\"/></item>"
            + "</channel></rss>";

    HttpServer server;

    String serve(String feed) throws Exception {
        byte[] body = feed.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, and the returned URL uses the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/feed.rss", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/feed.rss";
    }

    @After
    public void stop() {
        // The guard is needed because the first test stops the server itself and sets it to null.
        if (server != null) {
            server.stop(0);
        }
    }

    static void refresh(String url) {
        RssService service = Robolectric.setupService(RssService.class);
        // onHandleIntent is called directly, so the items are stored before it returns; the
        // failure toast is posted to the main looper, which idle then runs.
        service.onHandleIntent(new Intent().setData(Uri.parse(url)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String rows(String url) {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(FeedProvider.ITEMS_URI,
                new String[] {"title", "link", "thumb", "media_link", "pubdate"}, FeedProvider.FEED_ITEMS, new String[] {url}, "_id");
        StringBuilder out = new StringBuilder();
        while (c.moveToNext()) {
            for (int i = 0; i < 5; i++) {
                out.append(c.getString(i)).append(i < 4 ? "|" : "\n");
            }
        }
        c.close();
        return out.toString();
    }

    @Test
    public void refreshStoresTheItemsAndAFailureKeepsThem() throws Exception {
        String url = serve(FEED);
        refresh(url);
        String stored = rows(url);
        String[] lines = stored.split("\n");
        assertEquals(4, lines.length);
        // The +0100 time is stored as 09:00, the thumb comes from media:thumbnail and the media
        // link from media:content.
        assertEquals("Media|http://photos.example.com/1|http://photos.example.com/1_s.jpg|http://photos.example.com/1.jpg|2024-01-02 09:00:00", lines[0]);
        // The image enclosure becomes the thumb only; the media link is an empty string and the
        // GMT time stays 10:00.
        assertEquals("Enclosure|http://photos.example.com/2|http://photos.example.com/2.png||2024-01-03 10:00:00", lines[1]);
        // The img src inside the description becomes the thumb; the last column, pubdate, is cut
        // off because this item has no date.
        assertEquals("Img|http://photos.example.com/3|http://photos.example.com/3.gif|", lines[2].substring(0, lines[2].lastIndexOf('|')));
        assertEquals("Atom|http://photos.example.com/4||", lines[3].substring(0, lines[3].lastIndexOf('|')));

        // Once the server has stopped, the connection fails, so the next refresh takes the failure
        // path.
        stop();
        server = null;
        refresh(url);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.feed_failed), ShadowToast.getTextOfLatestToast());
        // The rows are unchanged because the old items are deleted only after a download and parse
        // have succeeded.
        assertEquals(stored, rows(url));
    }

    /** Runs one item through the rule set and gives the values it would store. */
    static ContentValues item(String xml) throws Exception {
        ArrayList<ContentValues> items = new ArrayList<ContentValues>();
        // The item is wrapped in the shared header. FeedEntry gets a null resolver because nothing
        // is stored, and get(0) throws if the item produced no values.
        com.a.a.a.RuleParser.parse(new ByteArrayInputStream((HEAD + "<item>" + xml + "</item></channel></rss>").getBytes(StandardCharsets.UTF_8)),
                RssService.buildRules(new Rss20Rules(true), items), new FeedEntry(null, 0, true, false));
        return items.get(0);
    }

    @Test
    public void eachRuleDecidesOnItsAttributes() throws Exception {
        // AtomLinkRule: an image enclosure link is media and thumb; a self link without type is the link.
        ContentValues atom = item("<atom:link type=\"image/jpeg\" rel=\"enclosure\" href=\"http://e.com/a.jpg\"/><atom:link rel=\"self\" href=\"http://e.com/a\"/>");
        assertEquals("http://e.com/a.jpg", atom.get("media_link"));
        assertEquals("http://e.com/a.jpg", atom.get("thumb"));
        assertEquals("http://e.com/a", atom.get("link"));
        assertEquals("", item("<atom:link type=\"application/pdf\" rel=\"alternate\" href=\"http://e.com/a.pdf\"/>").get("link"));
        // EnclosureRule: only an image enclosure is a thumbnail.
        assertEquals("", item("<enclosure type=\"audio/mpeg\" url=\"http://e.com/a.mp3\"/>").get("thumb"));
        // MediaContentThumbRule keeps an earlier thumbnail; MediaContentLinkRule ignores what is no image.
        ContentValues media = item("<media:thumbnail url=\"http://e.com/t.jpg\"/><media:content url=\"http://e.com/c.jpg\" type=\"image/jpeg\"/>");
        assertEquals("http://e.com/t.jpg", media.get("thumb"));
        assertEquals("http://e.com/c.jpg", media.get("media_link"));
        assertEquals("", item("<media:content url=\"http://e.com/v.mp4\" type=\"video/mp4\"/>").get("media_link"));
        // ContentThumbnailRule, group rules and YoutubeFormatRule: only format 5 is the media link.
        ContentValues group = item("<media:group><media:thumbnail url=\"http://e.com/g.jpg\"/>"
                + "<media:content url=\"http://e.com/1\" yt:format=\"1\"/><media:content url=\"http://e.com/5\" yt:format=\"5\"/>"
                + "<media:description>Said</media:description></media:group>");
        assertEquals("http://e.com/g.jpg", group.get("thumb"));
        assertEquals("http://e.com/5", group.get("media_link"));
        assertEquals("Said", group.get("description"));
        // ThumbnailAltRule: the media namespace without its last slash.
        assertEquals("http://e.com/alt.jpg", item("<m:thumbnail xmlns:m=\"http://search.yahoo.com/mrss\" url=\"http://e.com/alt.jpg\"/>").get("thumb"));
        // A thumbnail nested inside media:content still becomes the thumb.
        assertEquals("http://e.com/n.jpg", item("<media:content url=\"http://e.com/c.jpg\"><media:thumbnail url=\"http://e.com/n.jpg\"/></media:content>").get("thumb"));
    }

    @Test
    public void anXmlBaseOnlyPrefixesRelativeLinks() {
        FeedEntry entry = new FeedEntry(null, 0, true, false);
        entry.set("xmlbase", "http://e.com/feed/");
        entry.set("link", "/a.html");
        assertEquals("http://e.com/feed/a.html", entry.link);
        entry.set("link", "https://s.com/b.html");
        assertEquals("https://s.com/b.html", entry.link);
        entry.set("media_link", "https://s.com/c.jpg");
        assertEquals("https://s.com/c.jpg", entry.mediaLink);
    }

    @Test
    public void datesOfBothFormsSortAsText() {
        // Both the RFC 822 form and the ISO form, with any offset or fraction, normalize to the
        // same UTC text, and a one-digit day is zero-padded.
        assertEquals("2024-01-02 09:00:00", DateUtil.normalize("Tue, 02 Jan 2024 10:00:00 +0100"));
        assertEquals("2024-01-02 09:00:00", DateUtil.normalize("2 Jan 2024 09:00:00 GMT"));
        assertEquals("2024-01-02 09:00:00", DateUtil.normalize("2024-01-02T10:00:00.250+01:00"));
        assertEquals("2024-01-02 09:00:00", DateUtil.normalize("2024-01-02T09:00:00Z"));
        // Text that cannot be parsed is returned unchanged.
        assertEquals("not a date", DateUtil.normalize("not a date"));
        // Normalized dates compare as plain strings, so a past date sorts before the current one.
        assertEquals(-1, Integer.signum(DateUtil.normalize("2023-12-31T23:59:59Z").compareTo(DateUtil.currentDate())));
    }
}
