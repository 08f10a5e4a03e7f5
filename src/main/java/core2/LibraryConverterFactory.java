package core2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A converter factory of Retrofit's own: each lookup goes to the served Retrofit's instance of it.
 */
abstract class LibraryConverterFactory extends Converter.Factory {

    private final Converter.Factory library;

    LibraryConverterFactory(String className) {
        this.library = (Converter.Factory) Platform.builtIn(className, null);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return library == null ? null : library.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return library == null ? null : library.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return library == null ? null : library.stringConverter(type, annotations, retrofit);
    }
}
