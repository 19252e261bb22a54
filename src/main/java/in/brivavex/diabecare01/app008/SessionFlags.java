/*
 * Holds two public static counters and a check that always reports disabled.
 */
package in.brivavex.diabecare01.app008;

public final class SessionFlags {
    public static int countA = 0;
    public static int countB = 0;

    public static boolean isEnabled() {
        return false;
    }
}
