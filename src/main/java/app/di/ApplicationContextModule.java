/*
 * Wraps the application context so the singleton component's providers can reach it.
 */
package app.di;

import android.content.Context;

/**
 * The application-context module of the singleton component: applicationContext is the context
 * its providers use.
 */
public final class ApplicationContextModule {

    /**
     * Fixed at construction and never replaced.
     */
    public final Context applicationContext;

    public ApplicationContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
