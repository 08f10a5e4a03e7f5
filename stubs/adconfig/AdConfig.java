/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the SDK's
 * client configuration; its flags are read through the SDK's flag reader (FlagsHolder). */
package adconfig;

import com.google.android.gms.ads.internal.FlagsHolder;

public final class AdConfig {

    public static final AdConfig instance = new AdConfig();

    public final Flags flags = new Flags();

    private AdConfig() {
    }

    public static final class Flags {

        /** The value of a flag of the SDK (a Flags field). */
        public Object read(Object flag) {
            return FlagsHolder.INSTANCE.flags.read(flag);
        }
    }
}
