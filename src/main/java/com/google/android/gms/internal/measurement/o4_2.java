package com.google.android.gms.internal.measurement;

import android.database.Cursor;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.room.util.CursorUtil;
import androidx.viewbinding.ViewBindings;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Base of the record accessors (G tells whether a class is a record, A gives its component names,
 * x its canonical constructor, w the accessor of a component field), with static helpers: u finds
 * a child view by id, z gives a lifecycle owner's coroutine scope, y the index of a named cursor
 * column.
 */
public abstract class o4_2 {

    public final int kind;

    public o4_2(int kind) {
        this.kind = kind;
    }

    public abstract Method w(Class cls, Field field);

    public abstract String[] A(Class cls);

    public abstract Constructor x(Class cls);

    public abstract boolean G(Class cls);

    public static <T extends View> T u(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static LifecycleCoroutineScope z(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static int y(Cursor cursor, String columnName) {
        return CursorUtil.getColumnIndexOrThrow(cursor, columnName);
    }
}
