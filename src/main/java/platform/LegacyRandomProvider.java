/*
 * Each call returns the calling thread's ThreadLocalRandom, so the result should be used on that
 * thread only.
 */
package platform;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.RandomProvider;

/**
 * Hands out the platform's own per-thread generator, ThreadLocalRandom.
 */
public final class LegacyRandomProvider extends RandomProvider {
    @Override
    public final Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
