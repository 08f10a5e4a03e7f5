/*
 * Runs the splash screen's delayed step on the main thread, choosing the next screen from the
 * stored first-launch flag.
 */
package callbacks;

import android.content.Intent;

import com.jalmerio.qrcodepasswordshow.ui.view.activity.FirstLoadActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.QrCodeActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.SplashActivity;
import com.jalmerio.qrcodepasswordshow.utils.Constants;

/**
 * Splash step posted to the main looper. Kind 2 leaves the splash: to FirstLoadActivity while
 * IS_FIRST_TIME is unset or true, otherwise to the scanner.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final SplashActivity activity;

    public SwitchRunnable(int kind, SplashActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        // Any kind other than 2 does nothing.
        switch (kind) {
            case 2:
                {
                    // With true as the default, a fresh install with no stored value goes to
                    // FirstLoadActivity; only the first-load Continue click writes false.
                    boolean firstTime = activity.sharedPreferenceUtil.getBooleanPreference(Constants.IS_FIRST_TIME, true);
                    activity.startActivity(new Intent(activity, firstTime ? FirstLoadActivity.class : QrCodeActivity.class));
                    // Finishing removes the splash from the back stack, so back does not return to
                    // it.
                    activity.finish();
                    return;
                }
        }
    }
}
