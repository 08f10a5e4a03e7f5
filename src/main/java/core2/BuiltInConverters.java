package core2;

/**
 * Retrofit's built-in converters, asked before any other: raw request and response bodies, Void
 * and Unit responses.
 */
public final class BuiltInConverters extends LibraryConverterFactory {

    public BuiltInConverters() {
        super("BuiltInConverters");
    }
}
