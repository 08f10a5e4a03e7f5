/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the request
 * configuration as handed to the settings service. */
package d4;

import w3.s;

public final class t2_2 {
    public final s configuration;

    public t2_2(s configuration) {
        this.configuration = configuration;
    }
}
