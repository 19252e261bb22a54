/*
 * One Robolectric test of the launcher screen. It prints the title and list items, draws the decor
 * view with native graphics into target/start-screen.png, then taps the first entry and the last
 * one.
 */
package in.brivavex.diabecare01.app008;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from its launcher activity, prints what a user sees and saves a screenshot as
 * target/start-screen.png; then opens a module and the YouTube entry as taps would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenTest {

    @Test
    public void startScreenListsAndOpensTheModules() throws Exception {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        ListView list = start.getListView();
        System.out.println("Screen: " + start.getTitle());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("  " + list.getAdapter().getItem(i));
        }
        View root = start.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size. The target directory must already
        // exist, or FileOutputStream throws.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(new File("target", "start-screen.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(StartActivity.MODULES.length, list.getAdapter().getCount());

        // Position 0 must start Html19051.
        shadowOf(list).performItemClick(0);
        assertEquals(Html19051.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // The last entry opens no activity of the app; it sends ACTION_VIEW with the YouTube URL
        // string resource.
        shadowOf(list).performItemClick(StartActivity.MODULES.length - 1);
        Intent youtube = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals(start.getString(R.string.Youtube106694_url), youtube.getDataString());
    }
}
