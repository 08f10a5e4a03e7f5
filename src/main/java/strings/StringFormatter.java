/*
 * Joins five strings into one StringBuilder in argument order; append writes a null argument as
 * the text null.
 */
package strings;

public final class StringFormatter {

    /** A builder that already holds the five parts in order. */
    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        // The builder is returned rather than a String, so the caller can keep appending before
        // converting.
        return builder;
    }
}
