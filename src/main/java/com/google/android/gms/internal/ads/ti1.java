package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * The application-context module of the singleton component: z is the context its providers use.
 */
public final class ti1 {

    public final Context z;

    public ti1(Context applicationContext) {
        this.z = applicationContext;
    }
}
