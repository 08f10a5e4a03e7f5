/*
 * Gives each thread its own value, created lazily by initialValue.
 */
package cache;

import java.util.Random;

/**
 * A value kept per thread and created on the thread's first get. The kind says what is created:
 * 12 is a java.util.Random; other kinds start empty (null).
 */
public final class ThreadLocalCache extends ThreadLocal {
    public final int kind;

    public ThreadLocalCache(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        // ThreadLocal calls this on a thread's first get (or after remove), so each thread gets
        // its own Random rather than sharing one.
        return this.kind == 12 ? new Random() : null;
    }
}
