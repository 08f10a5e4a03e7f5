/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: LoadAdError. */
package w3;

import java.util.regex.Pattern;

/**
 * Why a load failed. check() is the stand-in's one rule for every load: a well-formed ad unit id
 * fills, anything else fails with code 1 (invalid request).
 */
public final class m_2 extends a_2 {
    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d{16}/\\d{10}");

    public m_2(int code, String message) {
        super(code, message);
    }

    /** Returns null when the ad unit id is well formed, else the error the load reports. */
    public static m_2 check(String adUnitId) {
        if (adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches()) {
            return null;
        }
        return new m_2(1, "Invalid ad unit ID: " + adUnitId);
    }
}
