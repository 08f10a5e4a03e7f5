package camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import camera.AutoFocusCallback;

import java.io.IOException;
import java.util.List;

/**
 * Driver of the back camera, shared by the scanner screen (instance). openDriver opens and sets up
 * the camera; the screen and CameraHandler start and stop the preview, hand the two callbacks their
 * handler and message, and release the camera through the public fields.
 */
public final class CameraManager {
    public static CameraManager instance;

    public final Context context;
    public Camera camera;
    // True once the parameters of the open camera are set; cleared when the camera is released.
    public boolean initialized;
    public boolean previewing;
    public final PreviewCallback previewCallback = new PreviewCallback();
    public final AutoFocusCallback autoFocusCallback = new AutoFocusCallback();

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Opens the back camera unless it is open already and shows its preview on the given surface.
     * No back camera gives an IOException; a camera in use or refused gives a RuntimeException.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No back-facing camera");
            }
        }
        camera.setPreviewDisplay(holder);
        if (!initialized) {
            initialized = true;
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size previewSize = findPreviewSize(parameters.getSupportedPreviewSizes());
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
        }
        // The screen is portrait and the sensor landscape; the decoder turns each frame the same
        // quarter turn.
        camera.setDisplayOrientation(90);
    }

    /**
     * Preview size nearest to the screen. The sensor is landscape, so the screen's longer side is
     * compared with the preview width.
     */
    private Camera.Size findPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - longSide) + Math.abs(size.height - shortSide);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /**
     * Turns the flash on as a steady light or off. Does nothing while no camera is open; a camera
     * without that flash mode throws from setParameters.
     */
    public void setTorch(boolean on) {
        Camera camera = this.camera;
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }
}
