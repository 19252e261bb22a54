/*
 * Robolectric checks of the photo screen, opened from the first grid entry. They cover double-tap
 * zoom up to the maximum and back to 1, setting the wallpaper, downloading to a file, and the text
 * panel surviving a recreate. They also check the zoom arithmetic, spring-back, rotated bounds and
 * failing wallpaper input on objects built directly. The helpers drive time through the paused
 * main looper and send raw touch events.
 */
package in.brivavex.diabecare01.app008;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/**
 * The DeviceWallpaper shadow stands in for the wallpaper call; its static wallpaper field is read
 * back after the wallpaper is set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceWallpaper.class)
public class PhotoScreenTest extends ServedFeedTest {

    /**
     * Moves the paused main looper's clock forward by millis and runs whatever falls due within
     * that span.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for what background threads post to the main thread. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times, sleeping 50 ms for background threads and idling 50 ms each
        // time; the final assert fails the test if the condition is still false after about 5 s.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertTrue(done.getAsBoolean());
    }

    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the event lands at (100, 100) with no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, 100, 0));
    }

    /**
     * Two down/up pairs, each step 60 ms apart so the taps count as a double tap, then 400 ms more
     * before the caller reads the scale.
     */
    static void doubleTap(View view) {
        for (int i = 0; i < 2; i++) {
            touch(view, MotionEvent.ACTION_DOWN);
            idle(60);
            touch(view, MotionEvent.ACTION_UP);
            idle(60);
        }
        idle(400);
    }

    @Test
    public void photoScreenZoomsSetsWallpaperDownloadsAndShowsItsText() throws Exception {
        Flickr4173 flickr = openFromStart();
        // Position 0 is Photo 3, the newest.
        shadowOf((GridView) flickr.findViewById(R.id.gridview)).performItemClick(0);
        Intent intent = shadowOf(flickr).getNextStartedActivity();
        ActivityController<RSSPhotoContentActivity> controller = Robolectric.buildActivity(RSSPhotoContentActivity.class, intent).setup();
        RSSPhotoContentActivity photo = controller.get();
        waitFor(() -> photo.bitmap != null);
        ImageViewTouch view = photo.imageView;
        assertNotNull(view.getDrawable());

        float max = view.getMaxZoom();
        assertTrue(max > 1F);
        float last = 1F;
        // Every double tap below the maximum must raise the scale strictly. Once the maximum is
        // reached, one more double tap must bring it back to 1, as nextZoomLevel wraps.
        for (doubleTap(view); view.getScale() < max; doubleTap(view)) {
            assertTrue(view.getScale() > last);
            last = view.getScale();
        }
        assertEquals(max, view.getScale(), 0.01F);
        doubleTap(view);
        assertEquals(1F, view.getScale(), 0.01F);

        MenuBuilder menu = new MenuBuilder(photo);
        photo.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.wallpaper).isVisible());
        photo.onOptionsItemSelected(new RoboMenuItem(R.id.wallpaper));
        // Setting the wallpaper runs in the background, so the test waits for the success toast.
        waitFor(() -> photo.getString(R.string.wallpaper_set).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(photo.bitmap, DeviceWallpaper.wallpaper);

        photo.onOptionsItemSelected(new RoboMenuItem(R.id.download));
        String saved = ShadowToast.getTextOfLatestToast();
        // The saved message carries the file path from its first '/'. The test rebuilds the
        // message from that path and checks the file decodes as an image.
        String path = saved.substring(saved.indexOf('/'));
        assertEquals(photo.getString(R.string.photo_saved, path), saved);
        assertNotNull(BitmapFactory.decodeFile(path));

        photo.onOptionsItemSelected(new RoboMenuItem(R.id.text));
        assertEquals(View.VISIBLE, photo.panel.getVisibility());
        assertEquals("Photo 3", ((TextView) photo.findViewById(R.id.panel_title)).getText().toString());
        // Recreating the activity must keep the panel open and visible; toggling it again hides it
        // once 1000 ms have passed.
        RSSPhotoContentActivity recreated = controller.recreate().get();
        assertTrue(recreated.panel.isOpen());
        assertEquals(View.VISIBLE, recreated.panel.getVisibility());
        recreated.onOptionsItemSelected(new RoboMenuItem(R.id.text));
        idle(1000);
        assertEquals(View.GONE, recreated.panel.getVisibility());

        recreated.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(Flickr4173.class.getName(), shadowOf(recreated).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingPhotoAddressLeavesTheScreenEmpty() throws Exception {
        // Only a title, with no photo address: the screen must stay open and show no drawable.
        RSSPhotoContentActivity photo = Robolectric.buildActivity(RSSPhotoContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RSSPhotoContentActivity.class).putExtra("title", "None")).setup().get();
        idle(500);
        assertFalse(photo.isFinishing());
        assertNull(photo.imageView.getDrawable());
    }

    @Test
    public void zoomStepsSpringBackBoundsAndWallpaperFailures() throws Exception {
        ImageViewTouch view = new ImageViewTouch(RuntimeEnvironment.getApplication(), null);
        // nextZoomLevel: with maximum 3 and step 1, 1 gives 2, 2 gives 3, 3 gives 1.
        view.zoomStep = 1F;
        assertEquals(2F, view.nextZoomLevel(1F, 3F), 0F);
        assertEquals(3F, view.nextZoomLevel(2F, 3F), 0F);
        assertEquals(1F, view.nextZoomLevel(3F, 3F), 0F);
        // A second call from 1 again gives 2, so the result depends only on the arguments and
        // zoomStep.
        assertEquals(2F, view.nextZoomLevel(1F, 3F), 0F);

        // Spring-back: below 1 back to 1, above the maximum down to it.
        view.layout(0, 0, 320, 240);
        // A 1280 x 960 bitmap, rotation 0, in a 320 x 240 view: both are 4:3.
        view.setImageWithReset(new ImageBitmap(Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888), 0), true);
        view.zoomTo(0.5F, 0F);
        idle(10);
        assertEquals(0.5F, view.getScale(), 0.01F);
        // Releasing the touch starts the spring-back; 600 ms of idle lets it reach 1.
        touch(view, MotionEvent.ACTION_UP);
        idle(600);
        assertEquals(1F, view.getScale(), 0.01F);
        // Zooming to 1.4 times the maximum must spring back down to exactly the maximum.
        view.zoomTo(view.getMaxZoom() * 1.4F, 0F);
        idle(10);
        touch(view, MotionEvent.ACTION_UP);
        idle(600);
        assertEquals(view.getMaxZoom(), view.getScale(), 0.01F);

        // ImageBitmap: the bounds of the rotated bitmap.
        ImageBitmap rotated = new ImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), 90);
        // A rotation of 90 swaps the bounds: 100 x 50 gives 50 x 100, while 360 keeps 100 x 50.
        assertEquals(50, rotated.scaledWidth);
        assertEquals(100, rotated.scaledHeight);
        ImageBitmap upright = new ImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), 360);
        assertEquals(100, upright.scaledWidth);
        assertEquals(50, upright.scaledHeight);

        // WallpaperTask: no bitmap, no params or no context is false.
        WallpaperTask task = new WallpaperTask(RuntimeEnvironment.getApplication(), success -> { });
        // doInBackground is called directly on the test thread, so no executor or callback is
        // involved.
        assertEquals(Boolean.FALSE, task.doInBackground(new Bitmap[] {null}));
        assertEquals(Boolean.FALSE, task.doInBackground(null));
        WallpaperTask noContext = new WallpaperTask(null, success -> { });
        assertEquals(Boolean.FALSE, noContext.doInBackground(new Bitmap[] {Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)}));
    }
}
