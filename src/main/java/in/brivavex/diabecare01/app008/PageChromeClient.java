package in.brivavex.diabecare01.app008;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Turns the loading spinner of a web activity on while a page loads and off when it is done.
 */
abstract class PageChromeClient extends WebChromeClient {
    private boolean loading = false;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        boolean nowLoading = newProgress < 100;
        if (nowLoading != this.loading) {
            this.loading = nowLoading;
            showLoading(nowLoading);
        }
    }

    abstract void showLoading(boolean loading);
}
