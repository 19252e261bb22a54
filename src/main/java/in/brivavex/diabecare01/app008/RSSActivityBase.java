package in.brivavex.diabecare01.app008;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

/**
 * A screen of one feed's items, newest first. It refreshes the feed when it opens and from the
 * refresh item, and its adapter follows the stored items.
 */
public abstract class RSSActivityBase extends SherlockActivity {
    Cursor cursor;

    protected abstract ContentMode getContentMode();

    protected abstract RssAdapter createAdapter(Cursor cursor);

    protected abstract void addPhotoExtras(Intent intent);

    protected abstract void setAdapter(RssAdapter adapter);

    /** A footer under the items; no screen of the app turns it on. */
    protected abstract boolean isFooterEnabled();

    protected abstract String getRssFeedUrl();

    protected abstract int getItemLayout();

    protected abstract Class getDetailActivity();

    /** The intent that takes the detail screen's Up back here. */
    protected abstract Intent createHomeIntent();

    protected abstract boolean shouldShowHomeAsUp();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarUtils.setupActionBar(actionBar, false,
                    shouldShowHomeAsUp() || getIntent().getBooleanExtra("HomeAsUp", false));
        }
        this.cursor = getContentResolver().query(FeedProvider.ITEMS_URI, null, FeedProvider.FEED_ITEMS,
                new String[] {getRssFeedUrl()}, "pubdate DESC");
        setAdapter(createAdapter(this.cursor));
        RssService.refresh(this, getRssFeedUrl());
    }

    @Override
    protected void onDestroy() {
        this.cursor.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            RssService.refresh(this, getRssFeedUrl());
            return true;
        }
        return ActionBarUtils.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
    }

    /**
     * Opens the item at the position: the detail screen with the item's fields, the screen's photo
     * extras and the intent for its Up.
     */
    protected void openItem(int position) {
        if (!this.cursor.moveToPosition(position) || getContentMode() != ContentMode.SHOW_RSS_CONTENT) {
            return;
        }
        Intent intent = new Intent(this, getDetailActivity());
        for (int i = 0; i < this.cursor.getColumnCount(); i++) {
            intent.putExtra(this.cursor.getColumnName(i), this.cursor.getString(i));
        }
        addPhotoExtras(intent);
        intent.putExtra("HomeIntent", createHomeIntent());
        startActivity(intent);
    }
}
