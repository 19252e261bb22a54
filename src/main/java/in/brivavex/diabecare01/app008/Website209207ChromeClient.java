package in.brivavex.diabecare01.app008;

/**
 * Shows the spinner of Website209207 while a page loads.
 */
final class Website209207ChromeClient extends PageChromeClient {
    final Website209207 activity;

    Website209207ChromeClient(Website209207 website209207) {
        this.activity = website209207;
    }

    @Override
    final void showLoading(boolean loading) {
        // The flag lets a menu made mid-load show the spinner too.
        this.activity.showProgressOnCreate = loading;
        if (loading) {
            this.activity.showProgressIndicator();
        } else {
            this.activity.hideProgressIndicator();
        }
    }
}
