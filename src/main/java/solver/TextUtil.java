package solver;

public final class TextUtil {

    private TextUtil() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
