/*
 * Opens the activity that the menu item's id selects from the provider's chooser model. It reads
 * that model through the provider's context and history file name.
 */
package in.brivavex.diabecare01.app008;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareItemClickListener(ShareActionProvider shareActionProvider) {
        this.provider = shareActionProvider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = ActivityChooserModel.get(this.provider.context, this.provider.historyFileName).chooseActivity(menuItem.getItemId());
        if (intent != null) {
            this.provider.context.startActivity(intent);
        }
        // Reports the click as handled even when no intent came back.
        return true;
    }
}
