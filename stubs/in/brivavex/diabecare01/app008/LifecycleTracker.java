/*
 * Stand-in for the app's hooks into a tracking service that is not part of this project: the
 * called members only, sending nothing anywhere.
 */
package in.brivavex.diabecare01.app008;

import android.app.Activity;

public final class LifecycleTracker {
    static boolean tracking = true;

    private LifecycleTracker() {
    }

    public static void setTracking(boolean enabled) {
        tracking = enabled;
    }

    public static void onBackPressed(Activity activity) {
    }

    public static void onDestroy() {
    }

    public static void pauseSession() {
    }

    public static void releaseResources() {
    }

    public static void onResume(Activity activity) {
    }

    public static void onStart() {
    }

    public static void onStop() {
    }
}
