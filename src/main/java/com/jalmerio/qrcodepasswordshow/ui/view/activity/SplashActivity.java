/*
 * Shows the splash screen, checks for a network connection and, only when online, creates the
 * shared-preference helper, calls AdManager.loadInterAd and launches SplashLaunchCoroutine on the
 * activity's lifecycle scope. The layout's two views are looked up by hand, and the activity fails
 * fast if either is absent. Permission results for request code 1 either post a SwitchRunnable
 * after one second or show a blocking dialog.
 */
package com.jalmerio.qrcodepasswordshow.ui.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.qr.BaseHiltActivity;
import app.qr.SplashDialogClickListener;
import app.qr.SplashLaunchCoroutine;
import app.qr.ViewModelExtrasSupplier;
import app.qr.ViewModelStoreSupplier;

import callbacks.SwitchRunnable;

import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.MinSupportViewModel;
import com.jalmerio.qrcodepasswordshow.utils.AdManager;
import com.jalmerio.qrcodepasswordshow.utils.Helper;
import com.jalmerio.qrcodepasswordshow.utils.SharedPreferenceUtil;

import databinding.ActivitySplashBinding;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseHiltActivity {

    public static final int STABILITY = 0;

    public SharedPreferenceUtil sharedPreferenceUtil;

    /**
     * The MinSupportViewModel is not built here; ViewModelLazy creates it on first access, using
     * the store and extras the suppliers provide.
     */
    public final ViewModelLazy minSupportViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MinSupportViewModel.class), new ViewModelStoreSupplier(this, 3), new ViewModelStoreSupplier(this, 2), new ViewModelExtrasSupplier(null, 1, this));

    /**
     * Results that carry any other request code are only passed to super.
     */
    public final int permissionRequestCode = 1;

    public SplashActivity() {
        super(3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // viewId always holds the id being checked, so the exception at the end names the view
        // that was absent.
        int viewId = R.id.img_splash;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_splash);
        if (imageView != null) {
            viewId = R.id.tv_ad;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_ad);
            if (textView != null) {
                // Built only after both child views were found, so the binding's fields are
                // non-null.
                ActivitySplashBinding binding = new ActivitySplashBinding((RelativeLayout) inflate, imageView, textView);
                setContentView(binding.root);
                // Offline, only a toast is shown and the method returns, so sharedPreferenceUtil is not
                // assigned here and no ad or coroutine is started.
                if (!Helper.Companion.isInternetConnected(this)) {
                    Toast.makeText(getApplicationContext(), "No Internet!", Toast.LENGTH_SHORT).show();
                    return;
                }
                this.sharedPreferenceUtil = new SharedPreferenceUtil(this);
                AdManager.loadInterAd(this);
                // lifecycleScope cancels this coroutine when the activity is destroyed; the Main
                // dispatcher keeps its work on the UI thread.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SplashLaunchCoroutine(this, null));
                return;
            }
        }
        // Reached only when img_splash or tv_ad is missing from the layout; for example, a missing
        // tv_ad names tv_ad.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.permissionRequestCode) {
            boolean allGranted = true;
            // An empty result array skips the loop and the delayed switch, so it ends in the
            // dialog just as a denial does.
            if (!(grantResults.length == 0)) {
                int length = grantResults.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    } else if (!(grantResults[index] == 0)) {
                        allGranted = false;
                        break;
                    } else {
                        index++;
                    }
                }
                if (allGranted) {
                    // Posted to the main looper with a 1000 ms delay.
                    new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(2, this), 1000);
                    return;
                }
            }
            // setCancelable(false) blocks back-press and outside-touch dismissal, so the Settings
            // button handled by SplashDialogClickListener is the only way out.
            new AlertDialog.Builder(this).setCancelable(false).setMessage("Please enable the required settings to continue using the app.").setPositiveButton("Settings", new SplashDialogClickListener(this, 1)).show();
        }
    }
}
