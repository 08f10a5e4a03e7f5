/* Stand-in for the Google Mobile Ads SDK (not served), under the names the app calls: AdRequest and AdRequest.Builder. */
package com.google.android.gms.ads;

/** An ad request, made from its builder. */
public final class AdRequest {
    /**
     * Builder here is empty; the SDK's has build().
     */
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    /** Builds ad requests; the app adds nothing to them. */
    public static final class Builder {
    }
}
