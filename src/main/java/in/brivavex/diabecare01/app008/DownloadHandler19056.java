/*
 * A PageDownloadListener whose context is the given Html19056 activity.
 */
package in.brivavex.diabecare01.app008;

final class DownloadHandler19056 extends PageDownloadListener {
    DownloadHandler19056(Html19056 html19056) {
        super(html19056);
    }
}
