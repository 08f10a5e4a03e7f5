/*
 * Handles the scan button by checking permissions in a fixed order before opening the image
 * picker. The camera permission is checked first and requested if it is missing. Only once it is
 * granted does the gallery permission check run, and if that passes a GET_CONTENT intent for any
 * image type goes to the activity's galleryLauncher.
 */
package app.qr;

import android.content.Intent;
import android.view.View;

import com.jalmerio.qrcodepasswordshow.ui.view.activity.QrCodeActivity;
import com.jalmerio.qrcodepasswordshow.utils.Helper;

import app.core2.ActivityHelper;

public final class ScanClickListener implements View.OnClickListener {
    public final QrCodeActivity activity;

    public ScanClickListener(QrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int initialState = QrCodeActivity.INITIAL_STATE;
        QrCodeActivity qrCodeActivity = this.activity;
        // A result of 0 is PackageManager.PERMISSION_GRANTED. Any other value means the camera
        // permission is requested, even though the next step only picks an image.
        if (!(qrCodeActivity.getPackageManager().checkPermission("android.permission.CAMERA", qrCodeActivity.getPackageName()) == 0)) {
            ActivityHelper.requestCameraPermission(qrCodeActivity);
        } else if (Helper.Companion.galleryPermissionCheck(qrCodeActivity)) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            qrCodeActivity.galleryLauncher.launch(intent);
        } else {
            Helper.Companion.requestGalleryPermission(qrCodeActivity);
        }
    }
}
