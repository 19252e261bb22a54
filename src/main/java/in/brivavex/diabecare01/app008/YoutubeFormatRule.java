/*
 * Pairs a media group content URL with its YouTube format attribute and uses the URL as the media
 * link only when the format is exactly 5.
 */
package in.brivavex.diabecare01.app008;

final class YoutubeFormatRule extends com.a.a.a.a {
    private String format = "";
    private String mediaUrl = "";
    final FeedRules owner;

    YoutubeFormatRule(FeedRules feedRules, com.a.a.a.c kind, String path, String... attributes) {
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
            // Relies on the URL stored by an earlier index 0 call on this instance; any other
            // format leaves media_link unchanged.
            case 1:
                this.format = str;
                if (this.format != null && this.format.equals("5")) {
                    feedEntry.set("media_link", this.mediaUrl);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
