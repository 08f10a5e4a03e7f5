/*
 * Supplies CreationExtras for a view model lookup as a no-argument Kotlin function. Each invoke
 * resolves the lazily held owner and returns the owner's default creation extras if it implements
 * HasDefaultViewModelProviderFactory, or CreationExtras.Empty otherwise. The variant number picks
 * a switch branch in both methods, but every branch runs the same code, so all variants return the
 * same result.
 */
package app.qr;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreationExtrasProvider extends Lambda implements Function0 {
    public final int variant;
    /**
     * Holds a ViewModelStoreOwner behind kotlin.Lazy; the constructor never calls getValue, so the
     * owner is resolved on the first creationExtras call.
     */
    public final Lazy owner;

    public ViewModelCreationExtrasProvider(Lazy owner, int variant) {
        // Arity 0 for the Kotlin Lambda base: invoke takes no arguments.
        super(0);
        this.variant = variant;
        this.owner = owner;
    }

    // Uses the owner's default extras when it provides them, else empty extras.
    public final CreationExtras creationExtras() {
        int variant = this.variant;
        // Stays null unless the owner can supply default extras, which selects Empty: a plain
        // ViewModelStoreOwner gives Empty, while an owner that also implements
        // HasDefaultViewModelProviderFactory gives its own extras.
        HasDefaultViewModelProviderFactory factoryOwner = null;
        Lazy owner = this.owner;
        switch (variant) {
            case 0:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                }
            case 1:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                }
            default:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                }
        }
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return creationExtras();
            case 1:
                return creationExtras();
            default:
                return creationExtras();
        }
    }
}
