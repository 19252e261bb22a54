package in.brivavex.diabecare01.app008;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http, https and file pages in the WebView and hands any other scheme (mailto:, tel:,
 * market:) to IntentLauncher.
 */
class PageWebViewClient extends WebViewClient {
    final Context context;

    PageWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)) {
            return false;
        }
        IntentLauncher.openUrl(this.context, url);
        return true;
    }
}
