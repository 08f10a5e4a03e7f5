/*
 * Holds one click handler for three screens; kind picks the branch and decides the real type of
 * target, which is cast inside that branch.
 */
package app.qr;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalmerio.qrcodepasswordshow.ui.view.activity.FirstLoadActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.HistoryActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.QrCodeActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.ResultActivity;
import com.jalmerio.qrcodepasswordshow.utils.Constants;

/**
 * Click actions. Kind 4: FirstLoadActivity's Continue marks the first launch done and opens the
 * scanner. Kind 5: HistoryActivity's toolbar back. Kind 6: ResultActivity's close.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must match kind: a FirstLoadActivity for 4, a HistoryActivity for 5, a ResultActivity for 6,
     * or the cast throws ClassCastException.
     */
    public final Object target;

    public ScreenClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any other kind falls through and the click does nothing.
        switch (kind) {
            case 4:
                {
                    FirstLoadActivity activity = (FirstLoadActivity) target;
                    // Writing false before leaving means later launches skip the first-load
                    // screen, since the splash reads this flag with true as its default.
                    activity.sharedPreferenceUtil.setBooleanPreference(Constants.IS_FIRST_TIME, false);
                    activity.startActivity(new Intent(activity, QrCodeActivity.class));
                    // Finishing takes the first-load screen off the back stack, so back from the
                    // scanner does not return to it.
                    activity.finish();
                    return;
                }
            case 5:
                {
                    ((HistoryActivity) target).finish();
                    return;
                }
            case 6:
                {
                    ResultActivity sheet = (ResultActivity) target;
                    // A host that is not the scanner, null included, fails the instanceof check
                    // and only the dismiss happens.
                    FragmentActivity host = sheet.getActivity();
                    sheet.dismiss();
                    // The scanner stops decoding when it shows a result; closing the sheet resumes it.
                    if (host instanceof QrCodeActivity) {
                        ((QrCodeActivity) host).restartDecoding();
                    }
                    return;
                }
        }
    }
}
