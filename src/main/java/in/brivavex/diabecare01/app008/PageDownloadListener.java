/*
 * Opens each download a web view starts by viewing its address in another app; each subclass only
 * supplies its activity as the context.
 */
package in.brivavex.diabecare01.app008;

import android.content.Context;
import android.webkit.DownloadListener;

/**
 * Hands a download's address to IntentLauncher.
 */
class PageDownloadListener implements DownloadListener {
    final Context context;

    PageDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The user agent, disposition, MIME type and length are not used.
        IntentLauncher.openUrl(this.context, url);
    }
}
