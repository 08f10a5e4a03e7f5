package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

/**
 * A named event with its time stamp and parameters; a clone gets its own copy of the parameters.
 */
public final class c_2 implements Cloneable {

    public final String a;
    public final long b;
    public final Map c;

    public c_2(String name, long timestamp, Map params) {
        this.a = name;
        this.b = timestamp;
        this.c = params == null ? new HashMap() : new HashMap(params);
    }

    @Override
    public Object clone() {
        return new c_2(a, b, c);
    }
}
