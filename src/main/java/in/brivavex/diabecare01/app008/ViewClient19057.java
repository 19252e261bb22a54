/*
 * Passes Html19057 to PageWebViewClient and adds no behavior of its own.
 */
package in.brivavex.diabecare01.app008;

final class ViewClient19057 extends PageWebViewClient {
    ViewClient19057(Html19057 html19057) {
        super(html19057);
    }
}
