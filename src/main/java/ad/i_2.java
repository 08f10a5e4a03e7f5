package ad;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * A lazy value; built from the initializer alone it is computed once under a lock.
 */
public final class i_2<T> implements d_2<T> {

    private final Lazy<T> lazy;

    public i_2(Function0<? extends T> initializer) {
        this(initializer, LazyThreadSafetyMode.SYNCHRONIZED);
    }

    public i_2(Function0<? extends T> initializer, LazyThreadSafetyMode mode) {
        this.lazy = LazyKt.lazy(mode, initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
