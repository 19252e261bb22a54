/*
 * Passes Website209207 to PageWebViewClient and adds no behavior of its own.
 */
package in.brivavex.diabecare01.app008;

final class Website209207WebClient extends PageWebViewClient {
    Website209207WebClient(Website209207 website209207) {
        super(website209207);
    }
}
