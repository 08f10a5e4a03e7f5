package format;

/**
 * Builds a message from a text and a number.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String text, long value) {
        return text + value;
    }
}
