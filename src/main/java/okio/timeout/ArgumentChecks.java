/*
 * Holds only a static range check; the private constructor keeps it from being instantiated.
 */
package okio.timeout;

/**
 * Range check shared by the sink and source wrappers.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    // Throws unless offset and byteCount are non-negative and offset + byteCount fits in size
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount is negative when either is; comparing size - offset with
        // byteCount avoids overflow from adding. Example: size 10, offset 4 allows byteCount up to
        // 6.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
