/*
 * Supplies Random instances from a ThreadLocalCache created with 12, casting whatever the cache's
 * get() returns to Random.
 */
package random;

import cache.ThreadLocalCache;

import java.util.Random;

public final class PooledRandomProvider extends RandomProvider {
    public final ThreadLocalCache randomPool = new ThreadLocalCache(12);

    @Override
    public final Random getRandom() {
        Object obj = randomPool.get();
        return (Random) obj;
    }
}
