/*
 * Returns an int in the range 0 inclusive to 2147418112 exclusive, using the Random from the
 * provider that RandomHolder selected at class load.
 */
package random;

import java.io.Serializable;

public final class SafeRandom extends RandomHolder implements Serializable {
    public final int nextPositiveInt() {
        return RandomHolder.provider.getRandom().nextInt(2147418112);
    }
}
