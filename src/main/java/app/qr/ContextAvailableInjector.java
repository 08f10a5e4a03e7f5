/*
 * Listens for a context becoming available and injects the stored activity, so injection happens
 * before the activity uses its dependencies.
 */
package app.qr;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;


/**
 * Injects a Hilt activity as soon as its context is available; kinds 1 to 4 are its four
 * activities, which all inject the same way.
 */
public final class ContextAvailableInjector implements OnContextAvailableListener {

    public final BaseHiltActivity activity;
    /**
     * Stored but not read, since every kind does the same thing.
     */
    public final int kind;

    public ContextAvailableInjector(BaseHiltActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The context argument is ignored; injection goes through the activity itself.
        activity.inject();
    }
}
