/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: RequestConfiguration.PublisherPrivacyPersonalizationState. */
package w3;

public enum r_2 {
    DEFAULT
}
