/*
 * Keeps Html19055's http, https and file pages in its WebView; other schemes open through
 * IntentLauncher.
 */
package in.brivavex.diabecare01.app008;

final class Html19055WebViewClient extends PageWebViewClient {
    Html19055WebViewClient(Html19055 html19055) {
        super(html19055);
    }
}
