/*
 * Fallback record access: isRecord answers false for every class, and the other three methods
 * throw UnsupportedOperationException, so they are meant to be reached only for classes reported
 * as records.
 */
package records;


import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Record access used when the JVM has no records: no class is treated as a record.
public final class RecordUnsupportedAccessor extends RecordAccessor {
	public RecordUnsupportedAccessor() {
		super(0);
	}
	/**
	 * Throws unconditionally, like the component and constructor lookups below.
	 */
	@Override
	public final Method getAccessor(Class cls, Field field) {
		throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
	}

	@Override
	public final String[] getRecordComponentNames(Class cls) {
		throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
	}

	@Override
	public final Constructor getCanonicalRecordConstructor(Class cls) {
		throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
	}

	@Override
	public final boolean isRecord(Class cls) {
		return false;
	}
}
