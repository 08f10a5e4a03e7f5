/*
 * Holds the splash screen's three views in final fields, set once by the constructor in field
 * order, each argument going to the field of its own name.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of activity_splash: the root, the logo (img_splash) and the ad notice (tv_ad).
 */
public final class ActivitySplashBinding {
    public final RelativeLayout root;
    public final ImageView imgSplash;
    public final TextView tvAd;

    public ActivitySplashBinding(RelativeLayout root, ImageView imgSplash, TextView tvAd) {
        this.root = root;
        this.imgSplash = imgSplash;
        this.tvAd = tvAd;
    }
}
