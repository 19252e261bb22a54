/*
 * Passes Website209213 to PageDownloadListener and adds no behavior of its own.
 */
package in.brivavex.diabecare01.app008;

final class Website209213DownloadHandler extends PageDownloadListener {
    Website209213DownloadHandler(Website209213 website209213) {
        super(website209213);
    }
}
