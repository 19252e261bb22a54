/*
 * Keeps Html19051's http, https and file pages in its WebView; other schemes open through
 * IntentLauncher.
 */
package in.brivavex.diabecare01.app008;

final class Html19051WebViewClient extends PageWebViewClient {
    Html19051WebViewClient(Html19051 html19051) {
        super(html19051);
    }
}
