package collections;

/**
 * Common base of the static collection and sequence helper holders; it adds no members.
 */
public abstract class CollectionHelpers {
}
