/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the request
 * configuration as handed to the settings service. */
package d4;

import com.google.android.gms.ads.RequestConfiguration;

public final class t2_2 {
    public final RequestConfiguration configuration;

    public t2_2(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
