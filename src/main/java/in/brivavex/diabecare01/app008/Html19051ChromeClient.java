package in.brivavex.diabecare01.app008;

/**
 * Shows the spinner of Html19051 while a page loads.
 */
final class Html19051ChromeClient extends PageChromeClient {
    final Html19051 activity;

    Html19051ChromeClient(Html19051 html19051) {
        this.activity = html19051;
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
