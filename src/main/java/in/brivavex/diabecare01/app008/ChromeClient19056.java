package in.brivavex.diabecare01.app008;

/**
 * Shows the spinner of Html19056 while a page loads.
 */
final class ChromeClient19056 extends PageChromeClient {
    final Html19056 activity;

    ChromeClient19056(Html19056 html19056) {
        this.activity = html19056;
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
