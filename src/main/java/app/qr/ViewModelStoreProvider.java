/*
 * Supplies the ViewModelStore of a lazily held owner as a no-argument Kotlin function. Each invoke
 * resolves the owner through kotlin.Lazy and returns its store, and every variant branch does the
 * same.
 */
package app.qr;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int variant;
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy owner, int variant) {
        super(0);
        this.variant = variant;
        this.owner = owner;
    }

    // Every variant returns the store of the lazily resolved owner.
    public final ViewModelStore viewModelStore() {
        int variant = this.variant;
        Lazy owner = this.owner;
        switch (variant) {
            case 0:
                // The cast throws ClassCastException if the lazy value is not a
                // ViewModelStoreOwner; the owner is resolved here on first use, not when the
                // provider is built.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 1:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            default:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return viewModelStore();
            case 1:
                return viewModelStore();
            default:
                return viewModelStore();
        }
    }
}
