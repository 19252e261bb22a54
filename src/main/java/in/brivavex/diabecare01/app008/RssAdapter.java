package in.brivavex.diabecare01.app008;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.ResourceCursorAdapter;
import android.view.View;
import android.widget.TextView;

/**
 * The feed items of a cursor over the layout it is given. It requeries its cursor when the items
 * change, so the list stays current as a refresh stores them.
 */
public class RssAdapter extends ResourceCursorAdapter {

    public RssAdapter(Context context, Cursor cursor, int layout) {
        super(context, layout, cursor, true);
    }

    /**
     * Shows the item's title where the layout has a title view.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView title = (TextView) view.findViewById(R.id.photo_feed_entry_title);
        if (title != null) {
            title.setText(cursor.getString(cursor.getColumnIndexOrThrow("title")));
        }
    }
}
