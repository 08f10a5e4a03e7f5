/*
 * Chooses the process-wide RandomProvider once, in the static initializer, from the SDK level
 * reported by BuildVersion. It also holds a shared SafeRandom instance.
 */
package random;

import platform.LegacyRandomProvider;
import sdk.BuildVersion;

public abstract class RandomHolder {
    public static final SafeRandom defaultInstance = new SafeRandom();
    public static final RandomProvider provider;

    static {
        // Unknown SDK level or API 34+
        boolean unknownOrRecentSdk;
        Integer num = BuildVersion.sdkInt;
        if (num != null && num.intValue() < 34) {
            unknownOrRecentSdk = false;
        } else {
            unknownOrRecentSdk = true;
        }
        // A known SDK below 34 gets the pooled provider. A null level or 34 and above gets
        // LegacyRandomProvider.
        provider = unknownOrRecentSdk ? new LegacyRandomProvider() : new PooledRandomProvider();
    }
}
