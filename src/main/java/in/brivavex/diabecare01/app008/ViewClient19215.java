/*
 * Passes Html19215 to PageWebViewClient and adds no behavior of its own.
 */
package in.brivavex.diabecare01.app008;

final class ViewClient19215 extends PageWebViewClient {
    ViewClient19215(Html19215 html19215) {
        super(html19215);
    }
}
