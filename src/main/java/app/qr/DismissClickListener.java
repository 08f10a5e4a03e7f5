/*
 * A dialog button handler whose behaviour is picked by the integer mode given at construction.
 * Every mode except 2 calls restartDecoding on the QR activity and then dismisses the dialog. Mode
 * 2 opens this app's details screen in the system settings instead.
 */
package app.qr;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalmerio.qrcodepasswordshow.ui.view.activity.QrCodeActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final QrCodeActivity activity;

    public DismissClickListener(QrCodeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        QrCodeActivity activity = this.activity;
        // Modes 0 and 1 and any unlisted value take the same path. QrResultCallback uses 0 for its
        // "not supported" dialog and 1 for its error dialog, and both then resume decoding.
        switch (mode) {
            case 0:
                activity.restartDecoding();
                dialogInterface.dismiss();
                return;
            case 1:
                activity.restartDecoding();
                dialogInterface.dismiss();
                return;
            case 2:
                // Builds a settings intent whose data is a "package:" URI for this app's own
                // package name, so the system opens the details page for this app rather than a
                // general list.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri fromParts = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(fromParts);
                activity.startActivity(intent);
                dialogInterface.dismiss();
                return;
            default:
                activity.restartDecoding();
                dialogInterface.dismiss();
                return;
        }
    }
}
