/*
 * Builds the shared list of parsing rules for one feed format. A subclass supplies the item path
 * and the field map, and addRules, addGroupRules and addExtraRules append rule objects to a list
 * the caller owns. Every path is built by appending element names to getItemPath, so a subclass
 * only has to name its item element. Two flags gate optional rules: one adds the media-content
 * thumbnail rule, the other the media-group thumbnail rule.
 */
package in.brivavex.diabecare01.app008;

import java.util.ArrayList;
import java.util.Map;

abstract class FeedRules {
    public abstract Map getFieldMap();

    public abstract String getItemPath();

    FeedRules() {
    }

    /**
     * Appends rules in a fixed order and never removes or deduplicates anything, so calling it
     * twice on one list adds every rule twice.
     */
    public void addRules(ArrayList feedRules, boolean isAtom, boolean channelImage) {
        feedRules.add(new ThumbnailRule(this, com.a.a.a.c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]thumbnail", "url"));
        feedRules.add(new ThumbnailAltRule(this, com.a.a.a.c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss]thumbnail", "url"));
        feedRules.add(new ContentThumbnailRule(this, com.a.a.a.c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]content/[http://search.yahoo.com/mrss/]thumbnail", "url"));
        feedRules.add(new EnclosureRule(this, com.a.a.a.c.ATTRIBUTE, getItemPath() + "/enclosure", "type", "url", "length"));
        // The media-content rule fills thumb only when it is still empty, so an earlier thumbnail
        // is kept.
        if (channelImage) {
            feedRules.add(new MediaContentThumbRule(this, com.a.a.a.c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]content", "url", "type"));
        }
        feedRules.add(new AtomLinkRule(this, com.a.a.a.c.ATTRIBUTE, getItemPath() + "/[http://www.w3.org/2005/Atom]link", "type", "rel", "href"));
        // Both the nested image url element and the bare image element feed the thumb field.
        FeedRuleHelper.addFieldRule(feedRules, "thumb", getItemPath() + "/image/url");
        FeedRuleHelper.addFieldRule(feedRules, "thumb", getItemPath() + "/image");
        if (isAtom) {
            feedRules.add(new GroupThumbnailRule(this, com.a.a.a.c.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail", "url"));
        }
    }

    public void addGroupRules(ArrayList feedRules) {
        feedRules.add(new GroupThumbnailAltRule(this, com.a.a.a.c.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail", "url"));
        feedRules.add(new YoutubeFormatRule(this, com.a.a.a.c.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]content", "url", "[http://gdata.youtube.com/schemas/2007]format"));
        FeedRuleHelper.addFieldRule(feedRules, "updated", getGroupPath() + "/[http://gdata.youtube.com/schemas/2007]uploaded");
        FeedRuleHelper.addFieldRule(feedRules, "description", getGroupPath() + "/[http://search.yahoo.com/mrss/]description");
    }

    /**
     * Empty hook; Rss20Rules overrides it to add channel-level rules.
     */
    public void addExtraRules(ArrayList feedRules) {
    }

    /**
     * For Rss20Rules this yields the item path followed by the media RSS group element.
     */
    public String getGroupPath() {
        return getItemPath() + "/[http://search.yahoo.com/mrss/]group";
    }
}
