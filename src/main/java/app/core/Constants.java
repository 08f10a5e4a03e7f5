/*
 * Declares no members; the public constructor only delegates to the private no-argument one.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Constants {
    public Constants(DefaultConstructorMarker marker) {
        this();
    }

    private Constants() {}
}
