/*
 * Intro screen. onCreate checks that the animation, the continue button, the native ad template
 * and its frame are all present, then builds the binding and sets it as the content. It then
 * creates the preference helper, asks AdManager to place a native ad in the root layout, and gives
 * the continue button a listener bound to this activity. A missing view ends onCreate with an
 * exception that names the view.
 */
package com.jalmerio.qrcodepasswordshow.ui.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.utils.AdManager;
import com.jalmerio.qrcodepasswordshow.utils.SharedPreferenceUtil;

import databinding.ActivityFirstLoadBinding;

import kotlin.jvm.internal.Intrinsics;


public final class FirstLoadActivity extends AppCompatActivity {
    public ActivityFirstLoadBinding binding;

    /**
     * Created in onCreate with this activity as its context, so it is null until then.
     */
    public SharedPreferenceUtil sharedPreferenceUtil;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_first_load, null, false);
        // Holds the ID of the lookup in progress, so the exception after the chain names the first
        // view that is absent.
        int missingId = R.id.animation_view;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animation_view);
        if (animationView != null) {
            missingId = R.id.btn_continue;
            Button continueButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_continue);
            if (continueButton != null) {
                missingId = R.id.nativeTemplateView;
                TemplateView templateView = (TemplateView) ViewBindings.findChildViewById(view, R.id.nativeTemplateView);
                if (templateView != null) {
                    missingId = R.id.view_native;
                    FrameLayout nativeContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.view_native);
                    if (nativeContainer != null) {
                        binding = new ActivityFirstLoadBinding((RelativeLayout) view, animationView, continueButton, templateView,
                                nativeContainer);
                        setContentView(binding.root);
                        sharedPreferenceUtil = new SharedPreferenceUtil(this);
                        Context context = getApplicationContext();
                        // The field was assigned a new object a few lines above, so this check and
                        // the one below always pass.
                        ActivityFirstLoadBinding binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            // throwUninitializedPropertyAccessException always throws; the throw
                            // statement is never reached and only ends the branch for Java.
                            throw null;
                        }
                        AdManager.nativeAd(context, (RelativeLayout)binding.root, null);
                        ActivityFirstLoadBinding binding_ = this.binding;
                        if (binding_ == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding_.btnContinue.setOnClickListener(new app.qr.ScreenClickListener(4, this));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into the
        // resource name used in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int defaultCode = 0;

}
