package in.brivavex.diabecare01.app008;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

public final class ActionBarUtils {
    private ActionBarUtils() {
    }

    public static void setupActionBar(ActionBar actionBar, boolean hasHomeAction, boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /**
     * The action-bar mode is the bar's display options, as the app's settings give them.
     */
    public static int loadActionBarMode(Context context) {
        return context.getResources().getInteger(R.integer.action_bar_mode);
    }

    /**
     * Applies the mode to the bar, keeping Up as setupActionBar left it.
     */
    public static void setDisplayMode(ActionBar actionBar, int mode) {
        actionBar.setDisplayOptions(mode | (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP));
    }

    public static void applyDisplayMode(ActionBar actionBar, int mode) {
        if (actionBar != null) {
            setDisplayMode(actionBar, mode);
        }
    }

    /**
     * Up goes back to the start screen, clearing the screens above it; About shows dialog 0.
     */
    public static boolean handleMenuItem(Activity activity, MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(activity, StartActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return true;
            case R.id.about:
                activity.showDialog(0);
                return true;
            default:
                return false;
        }
    }
}
