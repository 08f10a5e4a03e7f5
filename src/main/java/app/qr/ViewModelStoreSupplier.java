/*
 * Zero-argument function over one activity that, on each invoke, reads either its default
 * view-model factory or its view-model store. Nothing is cached, so each call returns what the
 * activity holds at that moment.
 */
package app.qr;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy supplier chosen by kind. Kinds 0 and 2 return getDefaultViewModelProviderFactory() of the
 * component; kind 1 and any other value return getViewModelStore().
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0
{
    public final int kind;
    public final ComponentActivity component;
    
    public ViewModelStoreSupplier(ComponentActivity component, int kind) 
    {
        // Arity 0, matching Function0.
        super(0);
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() 
    {
        switch(kind)
        {
            case 0:
                return this.component.getDefaultViewModelProviderFactory();
            case 1:
                return this.component.getViewModelStore();
            case 2:
                return this.component.getDefaultViewModelProviderFactory();
            default:
                return this.component.getViewModelStore();
        }
    }
}
