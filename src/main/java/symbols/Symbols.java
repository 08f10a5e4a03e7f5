/*
 * Exposes the coroutines library's internal NULL symbol as a public constant; stored values are
 * compared against it by identity.
 */
package symbols;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

/**
 * The marker a state flow stores in place of null.
 */
public final class Symbols {

    public static final Symbol NULL_MARKER = NullSurrogateKt.NULL;
}
