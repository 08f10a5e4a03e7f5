package core2;

/**
 * Retrofit's converter for Optional responses, asked after all others; only where Java 8 types are
 * there.
 */
public final class OptionalConverterFactory extends LibraryConverterFactory {

    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    private OptionalConverterFactory() {
        super("OptionalConverterFactory");
    }
}
