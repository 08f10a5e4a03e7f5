/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: OnInitializationCompleteListener. */
package b4;

public interface c_2 {
    void onInitializationComplete(b_2 initializationStatus);
}
