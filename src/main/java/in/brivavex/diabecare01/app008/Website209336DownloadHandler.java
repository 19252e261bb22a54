/*
 * Passes Website209336 to PageDownloadListener and adds no behavior of its own.
 */
package in.brivavex.diabecare01.app008;

final class Website209336DownloadHandler extends PageDownloadListener {
    Website209336DownloadHandler(Website209336 website209336) {
        super(website209336);
    }
}
