/*
 * Supplies the RSS 2.0 layout: item path, field-to-path map, and extra rules for the channel image
 * and, when enabled, media content links.
 */
package in.brivavex.diabecare01.app008;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Rss20Rules extends FeedRules {
    private boolean includeMediaContent = false;

    @Override
    public final Map getFieldMap() {
        // A new map is built on each call; the ITEM key maps to the item element itself.
        HashMap fieldMapRss20 = new HashMap();
        fieldMapRss20.put("title", "/rss/channel/item/title");
        fieldMapRss20.put("link", "/rss/channel/item/link");
        fieldMapRss20.put("description", "/rss/channel/item/description");
        fieldMapRss20.put("pubdate", "/rss/channel/item/pubDate");
        fieldMapRss20.put("encoded", "/rss/channel/item/[http://purl.org/rss/1.0/modules/content/]encoded");
        fieldMapRss20.put("ITEM", "/rss/channel/item");
        return fieldMapRss20;
    }

    @Override
    public final void addExtraRules(ArrayList feedRules) {
        FeedRuleHelper.addFieldRule(feedRules, "channel_image", "/rss/channel/image/url");
        if (this.includeMediaContent) {
            // Uses the same path as the MediaContentThumbRule in FeedRules, so both can be
            // registered for one element.
            feedRules.add(new MediaContentLinkRule(this, com.a.a.a.c.ATTRIBUTE, "/rss/channel/item/[http://search.yahoo.com/mrss/]content", "url", "type"));
        }
    }

    public Rss20Rules(boolean mediaContentEnabled) {
        this.includeMediaContent = mediaContentEnabled;
    }

    @Override
    public final String getItemPath() {
        return "/rss/channel/item";
    }
}
