package in.brivavex.diabecare01.app008;

/**
 * Shows the spinner of Facebook38138 while a page loads.
 */
final class FacebookChromeClient extends PageChromeClient {
    final Facebook38138 activity;

    FacebookChromeClient(Facebook38138 facebook38138) {
        this.activity = facebook38138;
    }

    @Override
    final void showLoading(boolean loading) {
        // The flag lets a menu made mid-load show the spinner too.
        this.activity.refreshing = loading;
        if (loading) {
            this.activity.showRefreshSpinner();
        } else {
            this.activity.hideRefreshSpinner();
        }
    }
}
