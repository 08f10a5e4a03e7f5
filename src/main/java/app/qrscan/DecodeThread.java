/*
 * Background thread hosting a looper for a DecodeHandler. handlerReady opens once the handler
 * exists, so callers await it before they read handler.
 */
package app.qrscan;

import android.os.Looper;

import com.jalmerio.qrcodepasswordshow.ui.view.activity.QrCodeActivity;

import java.util.concurrent.CountDownLatch;

public final class DecodeThread extends Thread {
    public final QrCodeActivity activity;
    public final CountDownLatch handlerReady;
    public DecodeHandler handler;

    public DecodeThread(QrCodeActivity activity) {
        this.activity = activity;
        this.handlerReady = new CountDownLatch(1);
    }

    @Override
    public void run() {
        Looper.prepare();
        this.handler = new DecodeHandler(this.activity);
        // Counted down before the loop starts, because Looper.loop blocks until quit.
        this.handlerReady.countDown();
        Looper.loop();
    }
}
