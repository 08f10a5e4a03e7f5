/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: FullScreenContentCallback. */
package w3;

/** Events of a full-screen ad being shown; each is posted to the main looper. */
public abstract class l_2 {
    public void onAdFailedToShowFullScreenContent(a_2 adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
