/*
 * Stand-in for the rule type of an obfuscated XML rule library that no registry serves, written
 * from this app's callers. A path is "/" followed by the names of the open elements, each written
 * name or [namespace-uri]name; attributes are named the same way.
 */
package com.a.a.a;

public abstract class a {
    public final c kind;
    public final String path;
    public final String[] attributes;

    public a(c kind, String path, String... attributes) {
        this.kind = kind;
        this.path = path;
        this.attributes = attributes;
    }

    /**
     * The callback: i is the index of the attribute (0 for the other kinds), str its value (null
     * where it is absent) or the element's text, obj the target handed to the parser.
     */
    public abstract void a(int i, String str, Object obj);
}
