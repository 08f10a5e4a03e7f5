/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: AdSize. */
package w3;

/** A banner size in dp with its adaptive flags; the adaptive arithmetic is the caller's. */
public final class g_2 {
    /** The standard 320x50 banner. */
    public static final g_2 i = new g_2(320, 50);
    /** The invalid size, for a screen whose height is unknown. */
    public static final g_2 k = new g_2(0, 0);

    public final int width;
    public final int height;
    /** Anchored adaptive. */
    public boolean d;
    /** Inline adaptive. */
    public boolean e;
    /** Inline adaptive maximum height. */
    public int f;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
