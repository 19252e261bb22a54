package in.brivavex.diabecare01.app008;

import android.content.Context;

public class SettingsHelper {
    /**
     * Whether the app's navigation-mode setting equals the given mode.
     */
    public boolean isNavigationMode(Context context, String mode) {
        return context.getString(R.string.navigation_mode).equals(mode);
    }
}
