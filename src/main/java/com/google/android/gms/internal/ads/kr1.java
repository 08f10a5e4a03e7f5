package com.google.android.gms.internal.ads;

import core2.Platform;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.HttpUrl;

/**
 * Builder of the Retrofit client under its merged name; SwitchingProvider fills its fields and
 * builds the client from them: a converter factories, b validate eagerly, c platform, d call
 * factory, e base URL, f call adapter factories, g callback executor. Unset, d and g take the
 * platform's defaults.
 */
public final class kr1 {

    public final ArrayList a = new ArrayList<>();

    public boolean b;

    public final Platform c;

    public Call.Factory d;

    public HttpUrl e;

    public final ArrayList f = new ArrayList<>();

    public Executor g;

    public kr1() {
        this.c = Platform.PLATFORM;
    }
}
