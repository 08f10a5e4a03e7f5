/*
 * Makes the singleton component on demand from the stored application context.
 */
package app.di;

import android.content.Context;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Supplies the application's singleton component (kind 25), built over the application context.
 */
public final class SingletonComponentSupplier implements ComponentSupplier {

    /**
     * Stored but not read by get.
     */
    public final int kind;
    public final Context application;

    public SingletonComponentSupplier(int kind, Context application) {
        this.kind = kind;
        this.application = application;
    }

    /**
     * Every call wraps the context in a new module and builds a new component, so it does not
     * cache.
     */
    @Override
    public final Object get() {
        return new SingletonComponentImpl(new ApplicationContextModule(application));
    }
}
