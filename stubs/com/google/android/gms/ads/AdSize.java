/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: AdSize. */
package com.google.android.gms.ads;

/** A banner size in dp with its adaptive flags; the adaptive arithmetic is the caller's. */
public final class AdSize {
    /** The standard 320x50 banner. */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** The invalid size, for a screen whose height is unknown. */
    public static final AdSize INVALID = new AdSize(0, 0);

    /**
     * Public here; the SDK's AdSize gives these through getWidth() and getHeight().
     */
    public final int width;
    public final int height;
    /** Anchored adaptive. */
    public boolean anchoredAdaptive;
    /** Inline adaptive. */
    public boolean inlineAdaptive;
    /** Inline adaptive maximum height. */
    public int inlineMaxHeight;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
