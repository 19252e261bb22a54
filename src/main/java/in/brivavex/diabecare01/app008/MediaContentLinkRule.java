/*
 * Pairs a media content URL with its type and makes the URL the entry's media link only when the
 * type names an image.
 */
package in.brivavex.diabecare01.app008;

final class MediaContentLinkRule extends com.a.a.a.a {
    private String mediaType = "";
    private String mediaUrl = "";
    final Rss20Rules owner;

    MediaContentLinkRule(Rss20Rules rss20rules, com.a.a.a.c kind, String path, String... attributes) {
        super(kind, path, attributes);
        this.owner = rss20rules;
    }

    @Override
    public final void a(int i, String str, Object obj) {
        FeedEntry feedEntry = (FeedEntry) obj;
        switch (i) {
            case 0:
                this.mediaUrl = str;
                return;
            // Uses the URL stored by index 0: url v.jpg with type image/jpeg sets media_link to
            // v.jpg, while video/mp4 leaves it unchanged.
            case 1:
                this.mediaType = str;
                if (this.mediaType != null && this.mediaType.indexOf("image") != -1) {
                    feedEntry.set("media_link", this.mediaUrl);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
