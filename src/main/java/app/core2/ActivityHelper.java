/*
 * Builds the scanner's alert dialogs and starts the camera permission request. Each dialog uses
 * the same title and shows a message for one failure; only show runs a callback when its dialog
 * goes away. handleScanFailure and requestCameraPermission are static, while the other two need an
 * instance.
 */
package app.core2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;

import androidx.core.app.ActivityCompat;

import com.jalmerio.qrcodepasswordshow.R;

import app.qrscan.CompletionCallback;
import app.qrscan.DialogDismissListener;

/**
 * The scanner's notices: the camera cannot be used, no code could be read, and the camera
 * permission request. Request code 1 is the one the scanner's permission result handles.
 */
public final class ActivityHelper {
    /**
     * The permission result arrives in the activity with this code, so the handler that checks it
     * must use the same value.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /** Tells that the camera cannot be opened or used; the button closes the notice. */
    public void onCameraUnavailable(Activity activity) {
        // The activity is used as given, with no null check, unlike handleScanFailure.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.qr_code_notification)
                .setMessage(R.string.qr_code_camera_not_open)
                .setPositiveButton(R.string.qr_code_positive_button_know, new DialogDismissListener(0))
                .show();
    }

    /** Tells that the camera gave no readable code; closing the notice runs the callback. */
    public void show(Activity activity, CompletionCallback callback) {
        // The dismiss listener fires however the dialog closes (button, back or a touch outside),
        // so the callback runs in each of those cases.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.qr_code_notification)
                .setMessage(R.string.qr_code_could_not_read_qr_code_from_scanner)
                .setPositiveButton(R.string.qc_code_close, new DialogDismissListener(0))
                .setOnDismissListener(dialog -> callback.onComplete())
                .show();
    }

    public static void requestCameraPermission(Activity activity) {
        // Only CAMERA is requested; the answer comes back asynchronously through the activity.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    /** Tells that no code could be read from the picture. Nothing is shown once the activity is gone. */
    public static void handleScanFailure(Activity activity) {
        // A null activity returns before any builder is made, so no dialog is attempted.
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.qr_code_notification)
                .setMessage(R.string.qr_code_could_not_read_qr_code_from_picture)
                .setPositiveButton(R.string.qc_code_close, new DialogDismissListener(0))
                .show();
    }
}
