package dispatching;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineDispatchers {

    public static final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
}
