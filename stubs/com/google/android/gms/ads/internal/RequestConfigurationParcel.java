/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the request
 * configuration as handed to the settings service. */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.RequestConfiguration;

public final class RequestConfigurationParcel {
    public final RequestConfiguration configuration;

    public RequestConfigurationParcel(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
