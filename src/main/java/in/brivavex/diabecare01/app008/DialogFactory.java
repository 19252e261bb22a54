/*
 * Builds the About alert dialog, whose title is the about string and whose message is the app's
 * name.
 */
package in.brivavex.diabecare01.app008;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public final class DialogFactory {
    private DialogFactory() {
    }

    /**
     * Dialog 0: the About dialog with the app's name.
     */
    public static Dialog createDialog(Activity activity) {
        // The OK button has no listener, so tapping it only dismisses the dialog.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.about)
                .setMessage(R.string.app_name)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
