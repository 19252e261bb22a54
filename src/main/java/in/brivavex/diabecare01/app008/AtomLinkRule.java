/*
 * Collects the type, rel and href attributes of an Atom link inside a feed item. Once href
 * arrives, it routes the URL into the entry: image enclosures become both media link and
 * thumbnail, and HTML self or alternate links become the item link.
 */
package in.brivavex.diabecare01.app008;

final class AtomLinkRule extends com.a.a.a.a {
    private String href = "";
    private String rel = "";
    private String type = "";
    final FeedRules owner;

    AtomLinkRule(FeedRules feedRules, com.a.a.a.c kind, String path, String... attributes) {
        super(kind, path, attributes);
        this.owner = feedRules;
    }

    @Override
    public final void a(int i, String str, Object obj) {
        FeedEntry feedEntry = (FeedEntry) obj;
        // Indexes 0 and 1 only store values. Index 2 acts on whatever type and rel this instance
        // last stored, because the fields are never cleared between calls.
        switch (i) {
            case 0:
                this.type = str;
                return;
            case 1:
                this.rel = str;
                return;
            case 2:
                this.href = str;
                // Example: type image/jpeg, rel enclosure, href pic.jpg sets media_link and thumb,
                // and then skips link because the type is not text/html.
                if (this.type != null && this.type.indexOf("image") != -1 && this.rel != null && this.rel.equals("enclosure")) {
                    feedEntry.set("media_link", this.href);
                    feedEntry.set("thumb", this.href);
                }
                if (this.type == null || this.type.equals("text/html")) {
                    if (this.rel == null || this.rel.equals("self") || this.rel.equals("alternate")) {
                        feedEntry.set("link", str);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
