/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: NativeAd.OnNativeAdLoadedListener. */
package k4;

public interface b_2 {
    void onNativeAdLoaded(c_2 nativeAd);
}
