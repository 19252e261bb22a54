/*
 * Passes Html19056 to PageWebViewClient and adds no behavior of its own.
 */
package in.brivavex.diabecare01.app008;

final class ViewClient19056 extends PageWebViewClient {
    ViewClient19056(Html19056 html19056) {
        super(html19056);
    }
}
