/*
 * Stand-in for the rule kinds of an obfuscated XML rule library that no registry serves,
 * written from this app's callers.
 */
package com.a.a.a;

public enum c {
    /** Called back once per listed attribute, in the listed order. */
    ATTRIBUTE,
    /** Called back with the element's text when it ends. */
    TEXT,
    /** Called back when the element starts. */
    START,
    /** Called back when the element ends. */
    END
}
