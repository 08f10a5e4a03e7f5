package ad;

import kotlin.Unit;

/**
 * The Unit value.
 */
public final class l_2 {

    public static final Unit a = Unit.INSTANCE;
}
