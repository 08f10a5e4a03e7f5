/*
 * Holds no state or behaviour; both constructors only create an empty instance.
 */
package app.language;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LanguageUtils {
    private LanguageUtils() {
    }

    public LanguageUtils(DefaultConstructorMarker marker) {
        this();
    }
}
