package app.core2;

import java.util.HashMap;
import java.util.Map;

/**
 * A named event with its time stamp and parameters; a clone gets its own copy of the parameters.
 */
public final class MeasurementEvent implements Cloneable {

    public final String a;
    public final long b;
    public final Map c;

    public MeasurementEvent(String name, long timestamp, Map params) {
        this.a = name;
        this.b = timestamp;
        this.c = params == null ? new HashMap() : new HashMap(params);
    }

    @Override
    public Object clone() {
        return new MeasurementEvent(a, b, c);
    }
}
