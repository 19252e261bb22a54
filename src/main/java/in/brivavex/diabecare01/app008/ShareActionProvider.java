package in.brivavex.diabecare01.app008;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * A share item whose submenu lists the apps that take the shared intent, the most chosen first.
 */
public class ShareActionProvider extends ActionProvider {
    final Context context;
    String historyFileName = "share_history.txt";
    ShareVisibilityCallback visibilityCallback;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    public void setShareIntent(Intent intent) {
        ActivityChooserModel model = ActivityChooserModel.get(this.context, this.historyFileName);
        model.shareCheck = new ShareVisibilityProvider(this);
        model.setIntent(intent);
    }

    /** The item shows no view of its own: its submenu is the choice. */
    @Override
    public View onCreateActionView() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    /** One item per app, its id the app's index in the chooser model. */
    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        subMenu.clear();
        ActivityChooserModel model = ActivityChooserModel.get(this.context, this.historyFileName);
        PackageManager packageManager = this.context.getPackageManager();
        for (int i = 0; i < model.getActivityCount(); i++) {
            ResolveInfo activity = model.getActivity(i);
            subMenu.add(0, i, i, activity.loadLabel(packageManager))
                    .setIcon(activity.loadIcon(packageManager))
                    .setOnMenuItemClickListener(new ShareItemClickListener(this));
        }
    }
}
