/*
 * Holds the first-load screen's five views as final fields, set once by the constructor and never
 * changed.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * View binding of activity_first_load, each field named after its view id.
 */
public final class ActivityFirstLoadBinding {
    public final RelativeLayout root;
    public final LottieAnimationView animationView;
    public final Button btnContinue;
    public final TemplateView nativeTemplateView;
    public final FrameLayout viewNative;

    /**
     * Arguments come in field order but under other names: continueButton goes to btnContinue,
     * templateView to nativeTemplateView, nativeContainer to viewNative.
     */
    public ActivityFirstLoadBinding(RelativeLayout root, LottieAnimationView animationView, Button continueButton, TemplateView templateView, FrameLayout nativeContainer) {
        this.root = root;
        this.animationView = animationView;
        this.btnContinue = continueButton;
        this.nativeTemplateView = templateView;
        this.viewNative = nativeContainer;
    }
}
