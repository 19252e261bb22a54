package in.brivavex.diabecare01.app008;

/**
 * Shows the spinner of Website209334 while a page loads.
 */
final class Website209334ChromeClient extends PageChromeClient {
    final Website209334 activity;

    Website209334ChromeClient(Website209334 website209334) {
        this.activity = website209334;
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
