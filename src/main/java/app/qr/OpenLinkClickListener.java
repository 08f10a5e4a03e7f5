/*
 * A click handler that passes the QR activity to the shared Helper so it can open a link in the
 * browser; the listener holds no other state.
 */
package app.qr;

import android.view.View;

import com.jalmerio.qrcodepasswordshow.ui.view.activity.QrCodeActivity;
import com.jalmerio.qrcodepasswordshow.utils.Helper;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final QrCodeActivity activity;

    public OpenLinkClickListener(QrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Helper.Companion.openLinkInBrowser(this.activity);
    }
}
