/*
 * Passes Website209213 to PageWebViewClient and adds no behavior of its own.
 */
package in.brivavex.diabecare01.app008;

final class Website209213WebClient extends PageWebViewClient {
    Website209213WebClient(Website209213 website209213) {
        super(website209213);
    }
}
