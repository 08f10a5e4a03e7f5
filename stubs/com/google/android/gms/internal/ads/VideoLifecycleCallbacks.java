/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the app's
 * callbacks for a video's lifecycle. */
package com.google.android.gms.internal.ads;

public abstract class VideoLifecycleCallbacks {
}
