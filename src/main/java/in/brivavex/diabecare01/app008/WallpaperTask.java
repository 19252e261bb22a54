/*
 * Sets the system wallpaper from the first Bitmap parameter on a background thread, then reports
 * success or failure on the main thread to a callback. The context and callback are held weakly,
 * so the task keeps neither alive. If either has been collected, the task quietly yields false or
 * skips the report.
 */
package in.brivavex.diabecare01.app008;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.IOException;
import java.lang.ref.WeakReference;

public final class WallpaperTask extends AsyncTask {
    private WeakReference contextRef = null;
    private WeakReference callbackRef = null;

    public WallpaperTask(Context context, WallpaperCallback wallpaperCallback) {
        this.contextRef = new WeakReference(context);
        this.callbackRef = new WeakReference(wallpaperCallback);
    }

    private boolean setWallpaper(Bitmap bitmap) {
        // A collected context or a null bitmap gives false without touching the wallpaper manager.
        Context context = this.contextRef != null ? (Context) this.contextRef.get() : null;
        if (!(bitmap == null || context == null)) {
            WallpaperManager instance = WallpaperManager.getInstance(context);
            if (instance != null) {
                try {
                    instance.setBitmap(bitmap);
                    return true;
                } catch (IOException e) {
                }
            }
        }
        return false;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Bitmap[] bitmaps = (Bitmap[]) params;
        // Only the first bitmap is used; a null parameter array gives false.
        return bitmaps == null ? Boolean.valueOf(false) : Boolean.valueOf(setWallpaper(bitmaps[0]));
    }

    @Override
    protected final void onCancelled() {
        // Dropping the reference means no result is reported for a cancelled task.
        this.callbackRef = null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        Boolean success = (Boolean) result;
        if (this.callbackRef != null) {
            WallpaperCallback wallpaperCallback = (WallpaperCallback) this.callbackRef.get();
            if (wallpaperCallback != null) {
                wallpaperCallback.onResult(success);
            }
        }
    }
}
