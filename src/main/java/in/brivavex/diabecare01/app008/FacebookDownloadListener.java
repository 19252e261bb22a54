/*
 * A PageDownloadListener whose context is the given Facebook38138 activity.
 */
package in.brivavex.diabecare01.app008;

final class FacebookDownloadListener extends PageDownloadListener {
    FacebookDownloadListener(Facebook38138 facebook38138) {
        super(facebook38138);
    }
}
