/*
 * Stores feeds and their items in a SQLite database and serves them as a ContentProvider, taking
 * the table name from the URI's last path segment. Each query registers its URI for change
 * notices, and each insert, bulk insert and delete notifies that URI, so cursors opened on it
 * learn when items are written or removed. Updates are refused, so rows change only by deleting
 * and inserting.
 */
package in.brivavex.diabecare01.app008;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Keeps the feeds (their addresses) and their items. content://AUTHORITY/feeds and /items name
 * the two tables; the item columns are named as the fields of FeedEntry.
 */
public class FeedProvider extends ContentProvider {
    public static final String AUTHORITY = "in.brivavex.diabecare01.app008.feeds";
    public static final Uri FEEDS_URI = Uri.parse("content://" + AUTHORITY + "/feeds");
    public static final Uri ITEMS_URI = Uri.parse("content://" + AUTHORITY + "/items");
    /** Selects the items of the feed whose address is the argument. */
    public static final String FEED_ITEMS = "feed_id = (SELECT _id FROM feeds WHERE url = ?)";

    /**
     * Made in onCreate; the database file itself opens on the first read or write.
     */
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        this.helper = new SQLiteOpenHelper(getContext(), "feeds.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Because url is UNIQUE, storing an address a second time fails;
                // SQLiteDatabase.insert then returns -1 rather than throwing.
                db.execSQL("CREATE TABLE feeds (_id INTEGER PRIMARY KEY, url TEXT UNIQUE NOT NULL)");
                db.execSQL("CREATE TABLE items (_id INTEGER PRIMARY KEY, feed_id INTEGER NOT NULL,"
                        + " title TEXT, link TEXT, media_link TEXT, thumb TEXT, description TEXT,"
                        + " content TEXT, pubdate TEXT, updated TEXT, encoded TEXT)");
            }

            // Nothing runs on upgrade; the schema stays as onCreate made it.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(Uri uri) {
        return uri.getLastPathSegment();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = this.helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = this.helper.getWritableDatabase().insert(table(uri), null, values);
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = this.helper.getWritableDatabase();
        // The batch is one transaction, so it is written once; a row that insert refuses returns
        // -1 and is skipped while the rest still commit.
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                db.insert(table(uri), null, value);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // One notice for the whole batch, sent after the commit.
        notifyChange(uri);
        // Counts every value given, including any that insert refused.
        return values.length;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection deletes every row of the table.
        int count = this.helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for either table.
        return null;
    }

    private void notifyChange(Uri uri) {
        // A null observer excludes no one, so every observer of the URI is told.
        getContext().getContentResolver().notifyChange(uri, null);
    }
}
