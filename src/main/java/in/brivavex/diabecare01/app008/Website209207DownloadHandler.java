/*
 * Passes Website209207 to PageDownloadListener and adds no behavior of its own.
 */
package in.brivavex.diabecare01.app008;

final class Website209207DownloadHandler extends PageDownloadListener {
    Website209207DownloadHandler(Website209207 website209207) {
        super(website209207);
    }
}
