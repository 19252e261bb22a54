package in.brivavex.diabecare01.app008;

/**
 * Shows the spinner of Website209213 while a page loads.
 */
final class Website209213ChromeClient extends PageChromeClient {
    final Website209213 activity;

    Website209213ChromeClient(Website209213 website209213) {
        this.activity = website209213;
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
