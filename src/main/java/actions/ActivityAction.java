/*
 * Resumes decoding on the QR code activity when a scanner dialog's completion callback fires, so
 * scanning carries on once the user has closed the dialog.
 */
package actions;

import com.jalmerio.qrcodepasswordshow.ui.view.activity.QrCodeActivity;

import app.qrscan.CompletionCallback;

/**
 * Callback run when a scanner dialog is closed: decoding resumes on the scanner. The scanner
 * uses only kind 26.
 */
public final class ActivityAction implements CompletionCallback {
    /**
     * Stored but never read by onComplete, so every instance behaves the same whatever its kind.
     */
    public final int kind;
    public final QrCodeActivity activity;

    public ActivityAction(int kind, QrCodeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.restartDecoding();
    }
}
