/*
 * Handles media content elements in a feed item, taking the URL as the media link when the type
 * names an image. It also takes the URL as the thumbnail, but only if no thumbnail exists yet.
 */
package in.brivavex.diabecare01.app008;

final class MediaContentThumbRule extends com.a.a.a.a {
    private String mediaType = "";
    private String mediaUrl = "";
    final FeedRules owner;

    MediaContentThumbRule(FeedRules feedRules, com.a.a.a.c kind, String path, String... attributes) {
        super(kind, path, attributes);
        this.owner = feedRules;
    }

    @Override
    public final void a(int i, String str, Object obj) {
        FeedEntry feedEntry = (FeedEntry) obj;
        switch (i) {
            case 0:
                this.mediaUrl = str;
                return;
            case 1:
                this.mediaType = str;
                if (this.mediaType != null && this.mediaType.indexOf("image") != -1) {
                    // The equals call made on the literal also copes with a null thumb, and a
                    // thumbnail set by an earlier rule is not overwritten.
                    if ("".equals(feedEntry.thumb)) {
                        feedEntry.set("thumb", this.mediaUrl);
                    }
                    feedEntry.set("media_link", this.mediaUrl);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
