/*
 * Passes Website209334 to PageDownloadListener and adds no behavior of its own.
 */
package in.brivavex.diabecare01.app008;

final class Website209334DownloadHandler extends PageDownloadListener {
    Website209334DownloadHandler(Website209334 website209334) {
        super(website209334);
    }
}
