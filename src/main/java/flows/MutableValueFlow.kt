package flows

import kotlinx.coroutines.flow.MutableStateFlow
import symbols.Symbols

/**
 * A state flow; the initial value may be the null marker, which stands for null.
 */
class MutableValueFlow(initial: Any?) :
    MutableStateFlow<Any?> by MutableStateFlow(if (initial === Symbols.NULL_MARKER) null else initial)
