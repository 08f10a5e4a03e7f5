/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: carries the
 * app's video lifecycle callbacks to a video controller. */
package adsclient;

import com.google.android.gms.internal.ads.VideoLifecycleCallbacks;

public final class VideoLifecycleCallbacksWrapper {

    public final VideoLifecycleCallbacks callbacks;

    public VideoLifecycleCallbacksWrapper(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
