/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: told when an
 * ad's intent was launched. */
package adoverlay;

public interface LaunchListener {

    void onLaunched();
}
