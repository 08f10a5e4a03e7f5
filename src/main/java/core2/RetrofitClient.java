package core2;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.HttpUrl;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The Retrofit client put together by the builder: its call factory, base URL and factories, in
 * the order given, run by the served Retrofit, which reads each API method's annotations and makes
 * its HTTP calls.
 */
public final class RetrofitClient {

    public final boolean validateEagerly;

    private final Retrofit retrofit;

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public RetrofitClient(Call.Factory callFactory, HttpUrl baseUrl, List<Converter.Factory> converterFactories,
            List<CallAdapter.Factory> callAdapterFactories, boolean validateEagerly) {
        this.validateEagerly = validateEagerly;
        Retrofit.Builder builder = new Retrofit.Builder().callFactory(callFactory).baseUrl(baseUrl).validateEagerly(validateEagerly);
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        for (CallAdapter.Factory factory : callAdapterFactories) {
            builder.addCallAdapterFactory(factory);
        }
        this.retrofit = builder.build();
    }

    /**
     * Reads the method's annotations now rather than on its first call, so a bad declaration
     * fails at once: with eager validation the served Retrofit checks every method of the
     * method's interface as it makes the service.
     */
    public void loadServiceMethod(Method method) {
        service(method.getDeclaringClass());
    }

    /**
     * The served Retrofit's implementation of the API interface, made once per interface.
     */
    Object service(Class<?> api) {
        return services.computeIfAbsent(api, retrofit::create);
    }
}
