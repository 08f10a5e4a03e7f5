/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: AdError. */
package com.google.android.gms.ads;

/**
 * An ad error: a code and its message. Codes for showing: 1 the ad was already shown, 3 the app is
 * not in the foreground.
 */
public class AdError {
    private final int code;
    private final String message;

    /**
     * No domain here; the SDK's constructor also takes one.
     */
    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
