package in.brivavex.diabecare01.app008;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's wallpaper for the tests: Robolectric 4.18.1's own WallpaperManager shadow names a
 * class that SDK 35 lacks and cannot load there.
 */
@Implements(WallpaperManager.class)
public class DeviceWallpaper {
    static Bitmap wallpaper;

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        wallpaper = bitmap;
    }
}
