package subscribers;

/**
 * A component that registers to be told about sessions; a Dependency holds one once it has
 * registered.
 */
public interface SessionSubscriber {
}
