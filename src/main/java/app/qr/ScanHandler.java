/*
 * Receives scan outcome messages on a Handler and updates the QR activity. A message with what = 1
 * and a non-null Result shows an alert holding the decoded text. A message with what = 2, or what
 * = 1 without a result, goes to ActivityHelper.handleScanFailure. Other message codes do nothing
 * beyond the base Handler call.
 */
package app.qr;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.QrCodeActivity;

import java.lang.ref.WeakReference;

import app.qrscan.DialogDismissListener;
import app.core2.ActivityHelper;
import com.google.zxing.Result;

public final class ScanHandler extends Handler {
    public final ActivityHelper helper = new ActivityHelper();
    /**
     * Holds the activity through a WeakReference, so get() can return null once the activity has
     * been collected, and that null is what the code below passes on.
     */
    public final WeakReference activityRef;

    public ScanHandler(QrCodeActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(Message message) {
        WeakReference weakReference = activityRef;
        QrCodeActivity qrCodeActivity = (QrCodeActivity) weakReference.get();
        int what = message.what;
        // Only codes 1 and 2 are acted on; a failure message and an empty success both go to the
        // same failure handler.
        if (what != 1) {
            if (what == 2) {
                ActivityHelper.handleScanFailure(qrCodeActivity);
            }
        } else {
            Result result = (Result) message.obj;
            if (result != null) {
                // The reference is read a second time here, so the dialog uses whatever it holds
                // at this moment.
                QrCodeActivity dialogActivity = (QrCodeActivity) weakReference.get();
                DialogDismissListener listener = new DialogDismissListener(3);
                new AlertDialog.Builder(dialogActivity)
                        .setTitle(R.string.qr_code_notification)
                        .setMessage(result.getText())
                        .setPositiveButton(R.string.qr_code_positive_button_confirm, listener)
                        .show();
            } else {
                ActivityHelper.handleScanFailure(qrCodeActivity);
            }
        }
        // Runs for every message after the custom handling, including codes this class ignores.
        super.handleMessage(message);
    }
}
