/*
 * Drives the splash screen from a flow of APIState values that carry a MinSupportSdk. On success
 * it stores the BANNER_ID, INTRESTITIAL_ID and NATIVE_ID values from the response in shared
 * preferences and reads them back, continuing only if all three are present. It then checks the
 * installed version code against the supported list. The result is a delayed SwitchRunnable when
 * camera permission is held, a camera permission request when it is not, or a blocking update
 * dialog for an unsupported version. Loading is logged and failure shows a toast.
 */
package app.qr;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import callbacks.SwitchRunnable;

import com.jalmerio.qrcodepasswordshow.data.remote.model.MinSupportSdk;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.SplashActivity;
import com.jalmerio.qrcodepasswordshow.utils.APIState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SplashStateCollector implements FlowCollector {
    public final SplashActivity activity;

    public SplashStateCollector(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        APIState state = (APIState) value;
        if (state instanceof APIState.LOADING) {
            Log.d("AppDebug", "LOADING");
        } else {
            SplashActivity activity = this.activity;
            if (state instanceof APIState.SUCCESS) {
                MinSupportSdk data = (MinSupportSdk) ((APIState.SUCCESS) state).getData();
                int versionCode;
                try {
                    // If the package lookup fails, versionCode falls back to 0, so the version
                    // check below passes only if "0" is in the supported list.
                    versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    versionCode = 0;
                }
                // The ids are written first and then read back with a null default, so any id that
                // reads back as null stops the flow at one of the toasts below.
                activity.sharedPreferenceUtil.setStringPreference("BANNER_ID", data.getBannerId());
                activity.sharedPreferenceUtil.setStringPreference("INTRESTITIAL_ID", data.getIntrestitialId());
                activity.sharedPreferenceUtil.setStringPreference("NATIVE_ID", data.getNativeId());
                if (activity.sharedPreferenceUtil.getStringPreference("BANNER_ID", null) != null) {
                    if (activity.sharedPreferenceUtil.getStringPreference("INTRESTITIAL_ID", null) != null) {
                        if (activity.sharedPreferenceUtil.getStringPreference("NATIVE_ID", null) != null) {
                            // Only supported app versions may continue past the splash screen.
                            if (java.util.Arrays.asList(data.getSupportedAppVersions().split("\\s*,\\s*")).contains(String.valueOf(versionCode))) {
                                // 0 is PackageManager.PERMISSION_GRANTED; with camera permission
                                // held, SwitchRunnable(2, activity) is posted to the main thread
                                // after a one-second delay.
                                if (ActivityCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                                    new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(2, activity), 1000L);
                                } else {
                                    // The user's answer comes back to the activity's
                                    // permission-result callback under permissionRequestCode;
                                    // nothing further happens in this collector.
                                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, activity.permissionRequestCode);
                                }
                            } else {
                                // setCancelable(false) keeps the dialog open until its single
                                // button, handled by SplashDialogClickListener action 0, is
                                // pressed.
                                new AlertDialog.Builder(activity).setCancelable(false)
                                        .setMessage("The version you're using is outdated. We recommend updating to the newest release.")
                                        .setPositiveButton("Go To Play store", new SplashDialogClickListener(activity, 0)).show();
                            }
                        } else {
                            // All three missing-id cases show the same toast and do not move on
                            // from the splash screen.
                            Toast.makeText(activity, "Couldn't load settings for you! Pls try again", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "Couldn't load settings for you! Pls try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Couldn't load settings for you! Pls try again", Toast.LENGTH_SHORT).show();
                }
            } else if (state instanceof APIState.FAILURE) {
                Toast.makeText(activity.getApplicationContext(), "Something went wrong, Pls try again!", Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }
}
