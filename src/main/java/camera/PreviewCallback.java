package camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/**
 * Hands one preview frame to previewHandler as previewMessage (arg1 width, arg2 height, obj the
 * NV21 bytes), then forgets the handler, so each frame must be asked for again.
 */
public final class PreviewCallback implements Camera.PreviewCallback {
    public Handler previewHandler;
    public int previewMessage;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Handler handler = previewHandler;
        if (handler != null) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            Message.obtain(handler, previewMessage, size.width, size.height, data).sendToTarget();
            previewHandler = null;
        }
    }
}
