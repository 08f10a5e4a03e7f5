/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: told how the
 * launch of an ad's intent ended, as a result code or as launched or not. */
package adoverlay;

public interface LaunchResultListener {

    void onResultCode(int code);

    void onLaunchFinished(boolean launched);
}
