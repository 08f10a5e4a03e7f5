/*
 * Builds each app-wide dependency on demand, choosing by the numeric id given at construction: the
 * Room database, its two DAOs, an HTTP client assembled from builder defaults, and a proxy-backed
 * API service. The DAO and service cases fetch their inputs from the memoized providers on the
 * shared SingletonComponentImpl, so the database and client are built once and reused.
 */
package app.di;

import android.app.Application;

import androidx.room.RoomDatabase;

import api.APIInterface;

import com.google.gson.Gson;
import com.jalmerio.qrcodepasswordshow.data.local.LocalDatabase;

import core2.BuiltInConverters;
import core2.CallAdapterFactory;
import core2.DefaultCallAdapterFactory;
import core2.FutureCallAdapterFactory;
import core2.OptionalConverterFactory;
import core2.Platform;
import core2.RetrofitBuilder;
import core2.RetrofitClient;
import core2.ServiceInvocationHandler;

import dagger.hilt.android.internal.Contexts;

import dao.CreateDao;
import dao.HistoryDao;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class SwitchingProvider implements Provider {

    /**
     * Selects the switch case; SingletonComponentImpl uses 0 through 4, and any other value ends
     * in an AssertionError carrying it.
     */
    public final int id;
    public final SingletonComponentImpl singletonImpl;

    public SwitchingProvider(SingletonComponentImpl singletonImpl, int id) {
      this.singletonImpl = singletonImpl;
      this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
        case 0: {
          // CreateDao
          LocalDatabase database = (LocalDatabase) singletonImpl.databaseProvider.get();
          // A null database throws here before any DAO is requested.
          Intrinsics.checkNotNullParameter(database, "db");
          CreateDao createDao = database.createDao();
          // A null DAO is rejected so callers never receive null for a non-nullable binding.
          if (createDao == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
          }
          return createDao;
        }
        case 1: {
          // Database
          Application application = Contexts.getApplication(singletonImpl.applicationModule.applicationContext);
          if (application == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
          }
          // The database file name is fixed, so every run opens the same store;
          // SingletonComponentImpl memoizes this case, so one database object serves both DAOs.
          return (LocalDatabase) new RoomDatabase.Builder(application, LocalDatabase.class, "WifiScanner-HistoryDb").build();
        }
        case 2: {
          // HistoryDao
          LocalDatabase database = (LocalDatabase) singletonImpl.databaseProvider.get();
          Intrinsics.checkNotNullParameter(database, "db");
          HistoryDao historyDao = database.historyDao();
          if (historyDao == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
          }
          return historyDao;
        }
        case 3: {
          // APIInterface
          RetrofitClient retrofit = (RetrofitClient) singletonImpl.retrofitProvider.get();
          Intrinsics.checkNotNullParameter(retrofit, "retrofit");
          // Only interfaces can be proxied below, so a class fails early with a clear message.
          if (!APIInterface.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
          }
          // Walks the interface and, breadth first, every super-interface, rejecting any that
          // declares type parameters. For example, a generic parent P gives "Type parameters are
          // unsupported on P which is an interface of" followed by the API interface name.
          ArrayDeque deque = new ArrayDeque<>(1);
          deque.add(APIInterface.class);
          while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
              StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
              builder.append(candidate.getName());
              if (candidate != APIInterface.class) {
                builder.append(" which is an interface of ");
                builder.append(APIInterface.class.getName());
              }
              throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
          }
          // With eager validation each declared method is handed to loadServiceMethod now; static
          // methods are always skipped, and default methods only when the platform has Java 8
          // types.
          if (retrofit.validateEagerly) {
            Platform platform = Platform.PLATFORM;
            for (Method method : APIInterface.class.getDeclaredMethods()) {
              if (!(platform.hasJava8Types && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                retrofit.loadServiceMethod(method);
              }
            }
          }
          // Every call on the returned API object goes through a ServiceInvocationHandler holding
          // this client.
          Object service = Proxy.newProxyInstance(APIInterface.class.getClassLoader(), new Class[]{APIInterface.class},
                  new ServiceInvocationHandler(retrofit));
          Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(APIInterface::class.java)");
          return (APIInterface) service;
        }
        case 4: {
          // Retrofit
          RetrofitBuilder builder = new RetrofitBuilder();
          HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
          // The base URL is a setting: the system property config.api.base.url (runs and tests
          // point it at the config stand-in), by default the address built in.
          urlBuilder.parse$okhttp(null, System.getProperty("config.api.base.url", "http://api.example/service/"));
          HttpUrl baseUrl = urlBuilder.build();
          // The base URL's path must end in a slash: a path of /v1/ splits into the segments v1
          // and an empty one, which passes, while /v1 yields only v1 and throws.
          List pathSegments = baseUrl.pathSegments();
          if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
          }
          builder.baseUrl = baseUrl;
          Gson jsonMapper = new Gson();
          GsonConverterFactory converterFactory = GsonConverterFactory.create(jsonMapper);
          // Gson becomes the only builder-supplied converter.
          builder.converterFactories.add(converterFactory);
          if (builder.baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
          }
          Call.Factory configuredFactory = builder.callFactory;
          // With no call factory or executor set on the builder, a new OkHttpClient and the
          // platform's default callback executor are used.
          Call.Factory callFactory = configuredFactory == null ? new OkHttpClient() : configuredFactory;
          Executor configuredExecutor = builder.callbackExecutor;
          Platform platform = builder.platform;
          Executor executor = configuredExecutor == null ? platform.defaultCallbackExecutor() : configuredExecutor;
          ArrayList callAdapterFactories = new ArrayList<>(builder.callAdapterFactories);
          DefaultCallAdapterFactory defaultFactory = new DefaultCallAdapterFactory(executor);
          // Used both to size the converter list and to decide whether the Java 8 adapter and
          // converter are added.
          int java8Count = platform.hasJava8Types ? 1 : 0;
          // Builder-supplied adapter factories stay first; then, on a Java 8 platform, the future
          // adapter comes before the default one.
          callAdapterFactories.addAll(java8Count != 0
                  ? Arrays.asList(new CallAdapterFactory[]{FutureCallAdapterFactory.INSTANCE, defaultFactory})
                  : Collections.singletonList(defaultFactory));
          // Capacity is exact: with Gson and Java 8 types it is 1 + 1 + 1 = 3, holding the
          // built-in converters, Gson and the Optional converter in that order.
          ArrayList converterFactories = new ArrayList<>(builder.converterFactories.size() + 1 + java8Count);
          converterFactories.add(new BuiltInConverters());
          converterFactories.addAll(builder.converterFactories);
          converterFactories.addAll(java8Count != 0
                  ? Collections.singletonList(OptionalConverterFactory.INSTANCE)
                  : Collections.emptyList());
          // Both lists are wrapped as unmodifiable, so the client's factory order cannot change
          // after this.
          return new RetrofitClient(callFactory, builder.baseUrl, Collections.unmodifiableList(converterFactories),
                  Collections.unmodifiableList(callAdapterFactories), builder.validateEagerly);
        }
        default: throw new AssertionError(id);
        }
    }
  }
