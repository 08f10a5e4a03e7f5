package results;

/** The value a holder hands back; DataHolder keeps it beside its arguments. */
public interface ResultHolder {
}
