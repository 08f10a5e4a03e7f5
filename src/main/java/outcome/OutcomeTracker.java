package outcome;

public interface OutcomeTracker {
    /**
     * Each variant names its outcome; only one carries a float value.
     */
    void addOutcome(String name);

    void addOutcomeWithValue(String name, float value);

    void addUniqueOutcome(String name);
}
