package bd;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Collection helpers: L0 copies a collection into a new mutable list.
 */
public final class n_2 {

    public static List L0(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
