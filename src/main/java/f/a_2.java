package f;

import android.content.Context;

import app.di.SingletonComponentImpl;

import com.google.android.gms.internal.ads.ti1;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Supplies the application's singleton component (kind 25), built over the application context.
 */
public final class a_2 implements ComponentSupplier {

    public final int kind;
    public final Context application;

    public a_2(int kind, Context application) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object get() {
        return new SingletonComponentImpl(new ti1(application));
    }
}
