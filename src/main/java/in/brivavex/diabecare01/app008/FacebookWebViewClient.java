/*
 * A PageWebViewClient whose context is the given Facebook38138 activity.
 */
package in.brivavex.diabecare01.app008;

final class FacebookWebViewClient extends PageWebViewClient {
    FacebookWebViewClient(Facebook38138 facebook38138) {
        super(facebook38138);
    }
}
