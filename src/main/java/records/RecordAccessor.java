/*
 * An abstract base whose four reflective lookups all come from subclasses; the base itself only
 * stores kind, which is final and public and set once by the constructor.
 */
package records;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Base of the record accessors: isRecord tells whether a class is a record,
 * getRecordComponentNames gives its component names, getCanonicalRecordConstructor its canonical
 * constructor, getAccessor the accessor of a component field.
 */
public abstract class RecordAccessor {

    public final int kind;

    public RecordAccessor(int kind) {
        this.kind = kind;
    }

    public abstract Method getAccessor(Class cls, Field field);

    public abstract String[] getRecordComponentNames(Class cls);

    public abstract Constructor getCanonicalRecordConstructor(Class cls);

    public abstract boolean isRecord(Class cls);
}
