/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the SDK's
 * flags (each a cg) and their reader. The stand-in's flags keep their values, so a(Context) has
 * nothing to load. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class df {
    /** Background initialization allowed. */
    public static final cg w9 = new cg(Boolean.FALSE);
    /** Ad overlay intents: prepare the intent before launching it. */
    public static final cg P3 = new cg(Boolean.FALSE);
    /** Ad overlay intents: launch in a new task, opted out of custom tabs. */
    public static final cg Q3 = new cg(Boolean.FALSE);

    /** Loads the flags for this context. */
    public static void a(Context context) {
    }

    /** Reads a flag. */
    public Object a(Object flag) {
        return ((cg) flag).k();
    }
}
