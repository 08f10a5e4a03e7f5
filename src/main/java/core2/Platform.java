package core2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Retrofit;

/**
 * The platform the Retrofit client runs on: whether Java 8 types (Optional, CompletableFuture) are
 * there, and where callbacks run unless an executor is given (Android's main thread; the calling
 * thread on a plain JVM).
 */
public class Platform {

    public static final Platform PLATFORM = "Dalvik".equals(System.getProperty("java.vm.name"))
            ? new Platform(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N, true)
            : new Platform(true, false);

    public final boolean hasJava8Types;

    private final boolean android;

    Platform(boolean hasJava8Types, boolean android) {
        this.hasJava8Types = hasJava8Types;
        this.android = android;
    }

    public Executor defaultCallbackExecutor() {
        if (!android) {
            return null;
        }
        Handler mainThread = new Handler(Looper.getMainLooper());
        return mainThread::post;
    }

    /**
     * The served Retrofit's own default factory of that class name (a converter or call adapter
     * factory), taken from a client it builds with its defaults; null where it has none.
     */
    static Object builtIn(String className, Executor callbackExecutor) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("http://localhost/");
        if (callbackExecutor != null) {
            builder.callbackExecutor(callbackExecutor);
        }
        Retrofit defaults = builder.build();
        List<Object> factories = new ArrayList<>(defaults.converterFactories());
        factories.addAll(defaults.callAdapterFactories());
        for (Object factory : factories) {
            if (factory.getClass().getSimpleName().equals(className)) {
                return factory;
            }
        }
        return null;
    }
}
