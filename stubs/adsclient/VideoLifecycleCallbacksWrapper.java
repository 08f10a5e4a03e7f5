/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: carries the
 * app's video lifecycle callbacks to a video controller. */
package adsclient;

import com.google.android.gms.internal.ads.wa0;

public final class VideoLifecycleCallbacksWrapper {

    public final wa0 callbacks;

    public VideoLifecycleCallbacksWrapper(wa0 callbacks) {
        this.callbacks = callbacks;
    }
}
