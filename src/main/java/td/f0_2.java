package td;

import dispatching.CoroutineDispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import zd.d_2;

/**
 * The coroutine dispatchers: a is the default one, c the one for blocking IO.
 */
public final class f0_2 {

    public static final d_2 a = new d_2();
    public static final CoroutineDispatcher c = CoroutineDispatchers.ioDispatcher;
}
