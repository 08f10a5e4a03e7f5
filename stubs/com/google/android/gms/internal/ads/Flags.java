/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the SDK's
 * flags (each a Flag) and their reader. The stand-in's flags keep their values, so a(Context) has
 * nothing to load. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Flags {
    /** Background initialization allowed. */
    public static final Flag BACKGROUND_INIT = new Flag(Boolean.FALSE);
    /** Ad overlay intents: prepare the intent before launching it. */
    public static final Flag PREPARE_OVERLAY_INTENT = new Flag(Boolean.FALSE);
    /** Ad overlay intents: launch in a new task, opted out of custom tabs. */
    public static final Flag OVERLAY_IN_NEW_TASK = new Flag(Boolean.FALSE);

    /** Loads the flags for this context. */
    public static void initialize(Context context) {
    }

    /** Reads a flag. */
    public Object read(Object flag) {
        return ((Flag) flag).get();
    }
}
