/*
 * Declares a final BaseFeed subtype that adds no members of its own.
 */
package in.brivavex.diabecare01.app008;

public final class ChannelFeed extends BaseFeed {
}
