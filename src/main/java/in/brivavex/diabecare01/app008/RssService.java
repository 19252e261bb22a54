package in.brivavex.diabecare01.app008;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Refreshes a feed: downloads the address it is given, parses it with the feed's rules into
 * FeedEntry items and stores them in FeedProvider in place of the feed's earlier items. When the
 * download or the parse fails, a toast says so and the stored items stay.
 */
public class RssService extends IntentService {

    public RssService() {
        super("RssService");
    }

    /**
     * Asks the service to refresh the feed at the address.
     */
    static void refresh(Context context, String feedUrl) {
        context.startService(new Intent(context, RssService.class).setData(Uri.parse(feedUrl)));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String feedUrl = intent.getDataString();
        ArrayList<ContentValues> items = new ArrayList<ContentValues>();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(feedUrl).openConnection();
            InputStream in = connection.getInputStream();
            try {
                com.a.a.a.RuleParser.parse(in, buildRules(new Rss20Rules(true), items),
                        new FeedEntry(getContentResolver(), 0, true, false));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, getString(R.string.feed_failed)));
            return;
        }
        ContentResolver resolver = getContentResolver();
        String id = String.valueOf(feedId(resolver, feedUrl));
        for (ContentValues item : items) {
            item.put("feed_id", id);
        }
        resolver.delete(FeedProvider.ITEMS_URI, "feed_id = ?", new String[] {id});
        resolver.bulkInsert(FeedProvider.ITEMS_URI, items.toArray(new ContentValues[items.size()]));
    }

    private static long feedId(ContentResolver resolver, String feedUrl) {
        Cursor cursor = resolver.query(FeedProvider.FEEDS_URI, new String[] {"_id"}, "url = ?", new String[] {feedUrl}, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } finally {
            cursor.close();
        }
        ContentValues feed = new ContentValues();
        feed.put("url", feedUrl);
        return ContentUris.parseId(resolver.insert(FeedProvider.FEEDS_URI, feed));
    }

    /**
     * The rule set of a feed: its fields, then its rules, group rules and extra rules. Its item
     * path resets the entry where an item starts and adds the item to items where it ends.
     */
    static ArrayList buildRules(FeedRules feedRules, final ArrayList<ContentValues> items) {
        ArrayList rules = new ArrayList();
        Map fields = feedRules.getFieldMap();
        for (Iterator it = fields.entrySet().iterator(); it.hasNext();) {
            Map.Entry field = (Map.Entry) it.next();
            if (field.getKey() != "ITEM") {
                FeedRuleHelper.addFieldRule(rules, (String) field.getKey(), (String) field.getValue());
            }
        }
        feedRules.addRules(rules, false, true);
        feedRules.addGroupRules(rules);
        feedRules.addExtraRules(rules);
        String itemPath = (String) fields.get("ITEM");
        rules.add(new com.a.a.a.a(com.a.a.a.c.START, itemPath) {
            @Override
            public void a(int i, String str, Object obj) {
                ((FeedEntry) obj).reset();
            }
        });
        rules.add(new com.a.a.a.a(com.a.a.a.c.END, itemPath) {
            @Override
            public void a(int i, String str, Object obj) {
                items.add(values((FeedEntry) obj));
            }
        });
        return rules;
    }

    static ContentValues values(FeedEntry entry) {
        if (!entry.findThumbnail(entry.description) && !entry.findThumbnail(entry.content)) {
            entry.findThumbnail(entry.encoded);
        }
        ContentValues values = new ContentValues();
        values.put("title", entry.title);
        values.put("link", entry.link);
        values.put("media_link", entry.mediaLink);
        values.put("thumb", entry.thumb);
        values.put("description", entry.description);
        values.put("content", entry.content);
        values.put("pubdate", entry.pubDate);
        values.put("updated", entry.updated);
        values.put("encoded", entry.encoded);
        return values;
    }
}
