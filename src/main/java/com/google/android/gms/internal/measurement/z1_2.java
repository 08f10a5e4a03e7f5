package com.google.android.gms.internal.measurement;

/**
 * Helpers on values handed through: o takes a looked-up context element (which may be absent), r a
 * value that must be present.
 */
public class z1_2 {

    public static Object o(Object element) {
        return element;
    }

    public static Object r(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
