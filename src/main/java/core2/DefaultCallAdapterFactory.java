package core2;

import java.util.concurrent.Executor;

import retrofit2.CallAdapter;

/**
 * Retrofit's adapter for Call return types (and suspend functions), which delivers callbacks on
 * callbackExecutor when one is given.
 */
public final class DefaultCallAdapterFactory extends CallAdapterFactory {

    public DefaultCallAdapterFactory(Executor callbackExecutor) {
        super((CallAdapter.Factory) Platform.builtIn("DefaultCallAdapterFactory", callbackExecutor));
    }
}
