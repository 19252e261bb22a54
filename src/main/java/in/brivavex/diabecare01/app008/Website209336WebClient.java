/*
 * Passes Website209336 to PageWebViewClient and adds no behavior of its own.
 */
package in.brivavex.diabecare01.app008;

final class Website209336WebClient extends PageWebViewClient {
    Website209336WebClient(Website209336 website209336) {
        super(website209336);
    }
}
