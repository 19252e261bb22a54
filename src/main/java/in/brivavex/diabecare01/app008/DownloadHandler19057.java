/*
 * A PageDownloadListener whose context is the given Html19057 activity.
 */
package in.brivavex.diabecare01.app008;

final class DownloadHandler19057 extends PageDownloadListener {
    DownloadHandler19057(Html19057 html19057) {
        super(html19057);
    }
}
