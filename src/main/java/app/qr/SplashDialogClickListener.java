/*
 * Handles button clicks in splash-screen dialogs. Action 0 dismisses the dialog and then opens the
 * Play Store page through Helper. Any other action opens the app settings first and dismisses the
 * dialog afterwards.
 */
package app.qr;

import android.content.DialogInterface;

import com.jalmerio.qrcodepasswordshow.ui.view.activity.SplashActivity;
import com.jalmerio.qrcodepasswordshow.utils.Helper;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SplashActivity activity;

    public SplashDialogClickListener(SplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        SplashActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    // The outdated-version dialog that uses action 0 is built non-cancelable, so
                    // pressing this button is what dismisses it.
                    dialog.dismiss();
                    Helper.Companion.openPlayStore(activity);
                    return;
                }
            default:
                {
                    Helper.Companion.navigateToAppSettings(activity);
                    dialog.dismiss();
                    return;
                }
        }
    }
}
