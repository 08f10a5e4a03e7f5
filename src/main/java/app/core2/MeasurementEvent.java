/*
 * Holds an immutable name and timestamp with a private parameter map.
 */
package app.core2;

import java.util.HashMap;
import java.util.Map;

/**
 * A named event with its time stamp and parameters; a clone gets its own copy of the parameters.
 */
public final class MeasurementEvent implements Cloneable {

    public final String name;
    public final long timestamp;
    public final Map params;

    public MeasurementEvent(String name, long timestamp, Map params) {
        this.name = name;
        this.timestamp = timestamp;
        // Copying means later changes to the caller's map do not reach the event; null becomes an
        // empty map.
        this.params = params == null ? new HashMap() : new HashMap(params);
    }

    @Override
    public Object clone() {
        // Going through the constructor gives the clone a new HashMap, while name and timestamp
        // are shared as values.
        return new MeasurementEvent(name, timestamp, params);
    }
}
