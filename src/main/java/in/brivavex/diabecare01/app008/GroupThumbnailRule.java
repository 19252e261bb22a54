/*
 * Stores every value passed to the override as the entry thumbnail. FeedRules registers it only
 * when addRules gets isAtom true.
 */
package in.brivavex.diabecare01.app008;

final class GroupThumbnailRule extends com.a.a.a.a {
    final FeedRules owner;

    GroupThumbnailRule(FeedRules feedRules, com.a.a.a.c kind, String path, String... attributes) {
        super(kind, path, attributes);
        this.owner = feedRules;
    }

    @Override
    public final void a(int i, String str, Object obj) {
        ((FeedEntry) obj).set("thumb", str);
    }
}
