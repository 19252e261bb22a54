package in.brivavex.diabecare01.app008;

/**
 * Shows the spinner of Html19215 while a page loads.
 */
final class ChromeClient19215 extends PageChromeClient {
    final Html19215 activity;

    ChromeClient19215(Html19215 html19215) {
        this.activity = html19215;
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
