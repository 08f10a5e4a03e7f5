/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: RequestConfiguration. */
package w3;

import java.util.List;

/** Request settings; -1 in a tag means no value was set. */
public final class s {
    /** Tag for child-directed treatment. */
    public final int a;
    /** Tag for users under the age of consent. */
    public final int b;
    public final String maxAdContentRating;
    public final List testDeviceIds;
    public final r_2 personalizationState;

    public s(int a, int b, String maxAdContentRating, List testDeviceIds, r_2 personalizationState) {
        this.a = a;
        this.b = b;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
        this.personalizationState = personalizationState;
    }
}
