/*
 * Stores every value passed to the override as the entry thumbnail, for the media namespace
 * written with a trailing slash.
 */
package in.brivavex.diabecare01.app008;

final class ThumbnailRule extends com.a.a.a.a {
    final FeedRules owner;

    ThumbnailRule(FeedRules feedRules, com.a.a.a.c kind, String path, String... attributes) {
        super(kind, path, attributes);
        this.owner = feedRules;
    }

    @Override
    public final void a(int i, String str, Object obj) {
        ((FeedEntry) obj).set("thumb", str);
    }
}
