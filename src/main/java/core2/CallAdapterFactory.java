package core2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * A call adapter factory of Retrofit's own: each lookup goes to the served Retrofit's instance of
 * it.
 */
public abstract class CallAdapterFactory extends CallAdapter.Factory {

    private final CallAdapter.Factory library;

    CallAdapterFactory(CallAdapter.Factory library) {
        this.library = library;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return library == null ? null : library.get(returnType, annotations, retrofit);
    }
}
