/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: a flag with
 * its value. INIT_ON_THREAD_POOL and INIT_ON_SERIAL_EXECUTOR say whether to initialize on a
 * background executor; the stand-in does not. */
package com.google.android.gms.internal.ads;

public final class Flag {
    public static final Flag INIT_ON_THREAD_POOL = new Flag(Boolean.FALSE);
    public static final Flag INIT_ON_SERIAL_EXECUTOR = new Flag(Boolean.FALSE);

    private final Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
