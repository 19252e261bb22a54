/*
 * Gives Html19055 the behaviour of PageDownloadListener, adding nothing of its own.
 */
package in.brivavex.diabecare01.app008;

final class Html19055DownloadListener extends PageDownloadListener {
    Html19055DownloadListener(Html19055 html19055) {
        super(html19055);
    }
}
