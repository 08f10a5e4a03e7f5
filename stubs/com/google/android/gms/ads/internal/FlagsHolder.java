/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the holder of
 * the SDK's flag reader. */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.Flags;

public final class FlagsHolder {
    public static final FlagsHolder INSTANCE = new FlagsHolder();

    /** Reads flags: c.a(flag). */
    public final Flags flags = new Flags();
}
