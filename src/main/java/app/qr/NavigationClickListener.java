/*
 * A click handler that opens one of two screens from the QR activity, chosen by the mode fixed at
 * construction. The activity doubles as the Context for building and starting each explicit
 * intent.
 */
package app.qr;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalmerio.qrcodepasswordshow.ui.view.activity.CreateQRActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.HistoryActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.QrCodeActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final QrCodeActivity activity;

    public NavigationClickListener(QrCodeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Context context = this.activity;
        // Only mode 0 opens the QR creation screen. Any other value, not just 1, opens the history
        // screen.
        switch (mode) {
            case 0:
                context.startActivity(new Intent(context, CreateQRActivity.class));
                return;
            default:
                context.startActivity(new Intent(context, HistoryActivity.class));
                return;
        }
    }
}
