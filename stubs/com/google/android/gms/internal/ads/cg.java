/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: a flag with
 * its value. a and b say whether to initialize on a background executor; the stand-in does not. */
package com.google.android.gms.internal.ads;

public final class cg {
    public static final cg a = new cg(Boolean.FALSE);
    public static final cg b = new cg(Boolean.FALSE);

    private final Object value;

    public cg(Object value) {
        this.value = value;
    }

    public Object k() {
        return value;
    }
}
