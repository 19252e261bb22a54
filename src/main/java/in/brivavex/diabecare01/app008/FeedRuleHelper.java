package in.brivavex.diabecare01.app008;

import java.util.ArrayList;

final class FeedRuleHelper {
    private FeedRuleHelper() {
    }

    /**
     * Adds a rule that hands the text of the element at path to FeedEntry.set under key. The key
     * object itself is handed on, since FeedEntry.set compares keys by reference.
     */
    static void addFieldRule(ArrayList feedRules, final String key, String path) {
        feedRules.add(new com.a.a.a.a(com.a.a.a.c.TEXT, path) {
            @Override
            public void a(int i, String str, Object obj) {
                ((FeedEntry) obj).set(key, str);
            }
        });
    }
}
