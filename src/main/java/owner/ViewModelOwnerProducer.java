/*
 * invoke calls ownerProducer each time and casts its result, so a producer returning something
 * that is not a ViewModelStoreOwner throws ClassCastException here; super(0) sets a zero arity to
 * match Function0.
 */
package owner;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the view models' owner through the owner producer; every variant does the same.
 */
public final class ViewModelOwnerProducer extends Lambda implements Function0 {

    public final Function0 ownerProducer;
    public final int variant;

    public ViewModelOwnerProducer(Function0 ownerProducer, int variant) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}
