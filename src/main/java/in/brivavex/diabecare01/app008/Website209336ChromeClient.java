package in.brivavex.diabecare01.app008;

/**
 * Shows the spinner of Website209336 while a page loads.
 */
final class Website209336ChromeClient extends PageChromeClient {
    final Website209336 activity;

    Website209336ChromeClient(Website209336 website209336) {
        this.activity = website209336;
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
