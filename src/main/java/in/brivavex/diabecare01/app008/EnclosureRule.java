/*
 * Reads an RSS enclosure's attributes and uses its URL as the entry thumbnail only when the stored
 * type names an image.
 */
package in.brivavex.diabecare01.app008;

final class EnclosureRule extends com.a.a.a.a {
    private String enclosureUrl = "";
    private String linkType = "";
    final FeedRules owner;

    EnclosureRule(FeedRules feedRules, com.a.a.a.c kind, String path, String... attributes) {
        super(kind, path, attributes);
        this.owner = feedRules;
    }

    @Override
    public final void a(int i, String str, Object obj) {
        FeedEntry feedEntry = (FeedEntry) obj;
        switch (i) {
            case 0:
                this.linkType = str;
                return;
            // Decides using the type stored by an earlier index 0 call: type image/png with url
            // a.png sets thumb to a.png, while audio/mpeg leaves thumb unchanged.
            case 1:
                this.enclosureUrl = str;
                if (this.linkType != null && this.linkType.indexOf("image") != -1) {
                    feedEntry.set("thumb", this.enclosureUrl);
                    return;
                }
                return;
            // Any other index is ignored, so a third attribute value has no effect.
            default:
                return;
        }
    }
}
