package in.brivavex.diabecare01.app008;

/**
 * What a feed screen opens for an item.
 */
public enum ContentMode {
    SHOW_RSS_CONTENT
}
