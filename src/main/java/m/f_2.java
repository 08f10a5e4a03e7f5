package m;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * View binding of activity_first_load: a root, b animation_view, c btn_continue,
 * d nativeTemplateView, e view_native.
 */
public final class f_2 {
    public final RelativeLayout a;
    public final LottieAnimationView b;
    public final Button c;
    public final TemplateView d;
    public final FrameLayout e;

    public f_2(RelativeLayout root, LottieAnimationView animationView, Button continueButton, TemplateView templateView, FrameLayout nativeContainer) {
        this.a = root;
        this.b = animationView;
        this.c = continueButton;
        this.d = templateView;
        this.e = nativeContainer;
    }
}
