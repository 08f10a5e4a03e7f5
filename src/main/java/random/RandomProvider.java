/*
 * Subclasses decide which generator getRandom returns; this base keeps no state.
 */
package random;

import java.util.Random;

/**
 * Supplies the java.util.Random that SafeRandom draws from on the calling thread.
 */
public abstract class RandomProvider {
    public abstract Random getRandom();
}
