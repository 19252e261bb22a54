package in.brivavex.diabecare01.app008;

/**
 * Shows the spinner of Html19057 while a page loads.
 */
final class ChromeClient19057 extends PageChromeClient {
    final Html19057 activity;

    ChromeClient19057(Html19057 html19057) {
        this.activity = html19057;
    }

    @Override
    final void showLoading(boolean loading) {
        // The flag lets a menu made mid-load show the spinner too.
        this.activity.progressPending = loading;
        if (loading) {
            this.activity.showActionProgress();
        } else {
            this.activity.hideActionProgress();
        }
    }
}
