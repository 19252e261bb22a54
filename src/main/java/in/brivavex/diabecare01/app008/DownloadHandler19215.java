/*
 * A PageDownloadListener whose context is the given Html19215 activity.
 */
package in.brivavex.diabecare01.app008;

final class DownloadHandler19215 extends PageDownloadListener {
    DownloadHandler19215(Html19215 html19215) {
        super(html19215);
    }
}
