package storage;

/** An empty store created with a kind-24 holder. */
public final class ItemStore {
}
