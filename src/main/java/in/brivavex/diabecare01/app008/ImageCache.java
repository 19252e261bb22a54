/*
 * Holds bitmaps keyed by URL in one process-wide LRU cache whose budget is an eighth of the heap
 * limit, measuring each entry in bytes.
 */
package in.brivavex.diabecare01.app008;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * The app's one in-memory bitmap cache, serving Volley's ImageLoader.
 */
public final class ImageCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
    /**
     * maxMemory is in bytes, so a 64 MB heap limit gives an 8 MB budget.
     */
    private static final ImageCache INSTANCE = new ImageCache((int) (Runtime.getRuntime().maxMemory() / 8));

    private ImageCache(int maxBytes) {
        super(maxBytes);
    }

    public static ImageCache getInstance() {
        return INSTANCE;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // Bytes per row times rows: a 100x100 ARGB_8888 bitmap is 400 x 100 = 40,000 bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
