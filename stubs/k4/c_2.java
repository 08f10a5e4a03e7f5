/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: NativeAd. */
package k4;

/** A loaded native ad; the stand-in's ad has a headline only. */
public final class c_2 {
    private final String headline;

    public c_2(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }
}
