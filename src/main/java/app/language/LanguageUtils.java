package app.language;

import constructors.ConstructorMarker;

public final class LanguageUtils {
    private LanguageUtils() {
    }

    /**
     * Takes a marker argument only to reach the private constructor; the marker itself is unused.
     */
    public LanguageUtils(ConstructorMarker marker) {
        this();
    }
}
