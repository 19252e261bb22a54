/*
 * Adds each item's thumbnail, taken from the cursor's "thumb" column, to the title that RssAdapter
 * binds. All instances share one static image loader, so setImageLoader must run before any row is
 * bound.
 */
package in.brivavex.diabecare01.app008;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

/**
 * Shows each item's thumbnail through the image loader that all photo adapters share.
 */
public class RssPhotoAdapter extends RssAdapter {
    /**
     * Static, so one loader and its cache serve every list of this adapter.
     */
    private static ImageLoader imageLoader;

    public RssPhotoAdapter(Context context, Cursor cursor, int layout) {
        super(context, cursor, layout);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
        NetworkImageView thumb = (NetworkImageView) view.findViewById(R.id.photo_feed_entry_image);
        // The URL comes straight from the cursor; the NetworkImageView loads it through the shared
        // loader.
        thumb.setImageUrl(cursor.getString(cursor.getColumnIndexOrThrow("thumb")), imageLoader);
    }
}
