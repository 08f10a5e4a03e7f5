/*
 * Keeps activity.networkType in step with the security radio group. The none, WEP and WPA buttons
 * map to the labels None, WEP and WPA, which the save path stores.
 */
package app.qr;

import android.widget.RadioGroup;

import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.CreateQRActivity;

public final class NetworkTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final CreateQRActivity activity;

    public NetworkTypeChangeListener(CreateQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        CreateQRActivity activity = this.activity;
        String type;
        if (checkedId == R.id.radio_none) {
            type = "None";
        } else if (checkedId == R.id.radio_wep) {
            type = "WEP";
        } else {
            if (checkedId != R.id.radio_wpa) {
                // An id outside the three buttons returns early and leaves the previous type in
                // place, which may still be null.
                return;
            }
            type = "WPA";
        }
        activity.networkType = type;
    }
}
