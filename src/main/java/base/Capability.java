package base;

/** Marks a holder as offering a capability; it asks for no members. */
public interface Capability {
}
