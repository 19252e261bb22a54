/*
 * Shows the stored message as a short toast; run must execute on a thread with a Looper, as Toast
 * requires.
 */
package in.brivavex.diabecare01.app008;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
    String message;
    final RssService service;

    public ToastRunnable(RssService rssService, String message) {
        this.service = rssService;
        this.message = message;
    }

    @Override
    public final void run() {
        // The service serves as the Context.
        Toast.makeText(this.service, this.message, Toast.LENGTH_SHORT).show();
    }
}
