package core2;

import retrofit2.CallAdapter;

/**
 * Retrofit's adapter for CompletableFuture return types; only where Java 8 types are there.
 */
public final class FutureCallAdapterFactory extends CallAdapterFactory {

    public static final FutureCallAdapterFactory INSTANCE = new FutureCallAdapterFactory();

    private FutureCallAdapterFactory() {
        super((CallAdapter.Factory) Platform.builtIn("CompletableFutureCallAdapterFactory", null));
    }
}
