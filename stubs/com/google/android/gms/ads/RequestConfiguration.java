/* Stand-in for the Google Mobile Ads SDK (not served), under the names the app calls: RequestConfiguration and
 * RequestConfiguration.PublisherPrivacyPersonalizationState. */
package com.google.android.gms.ads;

import java.util.List;

/** Request settings; -1 in a tag means no value was set. */
public final class RequestConfiguration {
    /** Tag for child-directed treatment. */
    public final int tagForChildDirectedTreatment;
    /** Tag for users under the age of consent. */
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List testDeviceIds;
    public final PublisherPrivacyPersonalizationState personalizationState;

    /**
     * Public here; the SDK builds it through RequestConfiguration.Builder.
     */
    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List testDeviceIds, PublisherPrivacyPersonalizationState personalizationState) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
        this.personalizationState = personalizationState;
    }

    public enum PublisherPrivacyPersonalizationState {
        /**
         * Only DEFAULT here; the SDK's enum also has ENABLED and DISABLED.
         */
        DEFAULT
    }
}
