/*
 * Robolectric checks of the photo grid, fed by the local server from ServedFeedTest. The first
 * test opens the grid and checks column count, order and a loaded thumbnail, then refreshes once
 * with a fourth photo and once with the server stopped. The second test taps an entry to check the
 * extras sent to RSSPhotoContentActivity, and long-presses one to check the share chooser.
 */
package in.brivavex.diabecare01.app008;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlickrGridTest extends ServedFeedTest {
    @Test
    public void gridShowsThePhotosNewestFirstAndFollowsRefreshes() throws Exception {
        // Opens the grid through the start screen and runs its first refresh, so the grid holds
        // the three served photos 1, 3 and 2.
        Flickr4173 flickr = openFromStart();
        GridView grid = (GridView) flickr.findViewById(R.id.gridview);
        assertEquals(4, grid.getNumColumns());
        assertEquals(3, grid.getAdapter().getCount());
        flickr.cursor.moveToFirst();
        // The feed lists Photo 1 first, but the cursor starts at Photo 3, whose pubDate (03 Jan)
        // is the latest of the three.
        assertEquals("Photo 3", flickr.cursor.getString(flickr.cursor.getColumnIndexOrThrow("title")));
        ImageView thumb = (ImageView) grid.getChildAt(0).findViewById(R.id.photo_feed_entry_image);
        // The thumbnail arrives from a background thread through the main looper. Each pass sleeps
        // in real time and advances the paused looper by 50 ms, up to 100 passes (about 5 s).
        for (int i = 0; i < 100 && thumb.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertNotNull(thumb.getDrawable());

        // The server reads the volatile feed on every request, so the next refresh gets four
        // photos.
        feed = feedOf(photo(1) + photo(3) + photo(2) + photo(4));
        flickr.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
        runRefresh();
        assertEquals(4, grid.getAdapter().getCount());

        // With the server gone, the refresh must end in the failure toast and leave the four
        // stored photos in the grid.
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
        // Position 1 is Photo 2, because the order is newest first: 3, 2, 1.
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

        // A long press on position 0 (Photo 3) opens a chooser wrapping a send intent whose text
        // is the link followed by ": ".
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        Intent chooser = shadowOf(flickr).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://photos.example.com/3: ", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
