package delegates;

/** The object a delegating holder stands for; the holder prints as it does. */
public interface Delegate {
}
