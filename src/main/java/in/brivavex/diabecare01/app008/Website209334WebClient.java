/*
 * Passes Website209334 to PageWebViewClient and adds no behavior of its own.
 */
package in.brivavex.diabecare01.app008;

final class Website209334WebClient extends PageWebViewClient {
    Website209334WebClient(Website209334 website209334) {
        super(website209334);
    }
}
