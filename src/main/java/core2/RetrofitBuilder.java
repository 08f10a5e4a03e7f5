package core2;


import java.util.ArrayList;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.HttpUrl;

/**
 * Builder of the Retrofit client; SwitchingProvider fills its fields and builds the client from
 * them. Unset, callFactory and callbackExecutor take the platform's defaults.
 */
public final class RetrofitBuilder {

    public final ArrayList converterFactories = new ArrayList<>();

    public boolean validateEagerly;

    public final Platform platform;

    public Call.Factory callFactory;

    public HttpUrl baseUrl;

    public final ArrayList callAdapterFactories = new ArrayList<>();

    public Executor callbackExecutor;

    public RetrofitBuilder() {
        this.platform = Platform.PLATFORM;
    }
}
