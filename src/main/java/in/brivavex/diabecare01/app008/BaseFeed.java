/*
 * An empty public class with no fields or methods of its own.
 */
package in.brivavex.diabecare01.app008;

public class BaseFeed {
}
