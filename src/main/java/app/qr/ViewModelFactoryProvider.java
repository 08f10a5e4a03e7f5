/*
 * Supplies the ViewModelProvider.Factory for a fragment's view model lookup as a no-argument
 * Kotlin function. Each call resolves the lazily held owner. If that owner implements
 * HasDefaultViewModelProviderFactory and returns a non-null factory, that factory is used;
 * otherwise the fragment's own default factory is returned. The variant number picks a switch
 * branch in both methods, but every branch runs the same code, so the result does not depend on
 * it.
 */
package app.qr;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final int variant;
    /**
     * Fallback source of the factory; its default factory is read only when the owner yields none.
     */
    public final Fragment fragment;
    /**
     * Lazy ViewModelStoreOwner, resolved on the first factory call rather than at construction; it
     * need not be the same object as fragment.
     */
    public final Lazy owner;

    public ViewModelFactoryProvider(Fragment fragment, Lazy owner, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
        this.owner = owner;
    }

    // Prefers the owner's default factory and falls back to the fragment's.
    public final ViewModelProvider.Factory factory() {
        int variant = this.variant;
        Fragment fragment = this.fragment;
        // Null unless the resolved owner can supply a default factory.
        HasDefaultViewModelProviderFactory factoryOwner = null;
        Lazy owner = this.owner;
        switch (variant) {
            case 0:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        // The null check lets an owner that returns no factory fall through to the
                        // fragment, so factory() never returns the owner's null.
                        if (factory != null) {
                            return factory;
                        }
                    }
                    // For a plain ViewModelStoreOwner, factoryOwner stays null and this line
                    // supplies the result; when the owner supplies a factory, this line is never
                    // reached.
                    factory = fragment.getDefaultViewModelProviderFactory();
                    return factory;
                }
            case 1:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = fragment.getDefaultViewModelProviderFactory();
                    return factory;
                }
            default:
                {
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = fragment.getDefaultViewModelProviderFactory();
                    return factory;
                }
        }
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return factory();
            case 1:
                return factory();
            default:
                return factory();
        }
    }
}
