package androidx.appcompat.app;

/**
 * The twilight state kept beside the location manager; the location lookup does not read it.
 */
public final class t0_2 {
}
