/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: LoadAdError. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.AdError;

import java.util.regex.Pattern;

/**
 * Why a load failed. check() is the stand-in's one rule for every load: a well-formed ad unit id
 * fills, anything else fails with code 1 (invalid request).
 */
public final class LoadAdError extends AdError {
    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d{16}/\\d{10}");

    /**
     * The SDK's constructor also takes domain, cause and ResponseInfo.
     */
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Returns null when the ad unit id is well formed, else the error the load reports. */
    public static LoadAdError check(String adUnitId) {
        if (adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches()) {
            return null;
        }
        return new LoadAdError(1, "Invalid ad unit ID: " + adUnitId);
    }
}
