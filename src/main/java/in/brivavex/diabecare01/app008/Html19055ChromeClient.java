package in.brivavex.diabecare01.app008;

/**
 * Shows the spinner of Html19055 while a page loads.
 */
final class Html19055ChromeClient extends PageChromeClient {
    final Html19055 activity;

    Html19055ChromeClient(Html19055 html19055) {
        this.activity = html19055;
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
