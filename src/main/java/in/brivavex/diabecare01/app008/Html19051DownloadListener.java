/*
 * Gives Html19051 the behaviour of PageDownloadListener, adding nothing of its own.
 */
package in.brivavex.diabecare01.app008;

final class Html19051DownloadListener extends PageDownloadListener {
    Html19051DownloadListener(Html19051 html19051) {
        super(html19051);
    }
}
