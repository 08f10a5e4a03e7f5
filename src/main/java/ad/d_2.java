package ad;

import kotlin.Lazy;

/**
 * A value computed on first use.
 */
public interface d_2<T> extends Lazy<T> {
}
