/*
 * Turns each autofocus result into a delayed message to a handler, so the handler's owner decides
 * whether to focus again.
 */
package camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Sends autoFocusMessage to autoFocusHandler a while after each focus run ends, so the handler can
 * start the next run, then forgets the handler.
 */
public final class AutoFocusCallback implements Camera.AutoFocusCallback {
    /**
     * 1500 ms is the pause between the end of one focus run and the message.
     */
    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    /**
     * Cleared after each message, so the owner must set it again before the next run or no message
     * is sent.
     */
    public Handler autoFocusHandler;
    /**
     * The what code of the message, checked by the handler to know it is the focus message.
     */
    public int autoFocusMessage;

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Handler handler = autoFocusHandler;
        if (handler != null) {
            // The success flag travels as the message's obj, boxed as a Boolean.
            handler.sendMessageDelayed(handler.obtainMessage(autoFocusMessage, success), AUTO_FOCUS_INTERVAL_MS);
            autoFocusHandler = null;
        }
    }
}
