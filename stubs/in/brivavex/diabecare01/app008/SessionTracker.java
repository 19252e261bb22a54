/*
 * Stand-in for the app's session hook into a tracking service that is not part of this project:
 * it sends nothing anywhere.
 */
package in.brivavex.diabecare01.app008;

import android.app.Activity;

public final class SessionTracker {
    private SessionTracker() {
    }

    public static void register(Activity activity) {
    }
}
