package in.brivavex.diabecare01.app008;

final class ViewClient19056 extends PageWebViewClient {
    ViewClient19056(Html19056 html19056, byte b) {
        super(html19056);
    }
}
