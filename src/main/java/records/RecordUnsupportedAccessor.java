package records;

import com.google.android.gms.internal.measurement.o4_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Record access used when the JVM has no records: no class is treated as a record.
public final class RecordUnsupportedAccessor extends o4_2 {
	public RecordUnsupportedAccessor() {
		super(0);
	}
	@Override
	public final Method w(Class cls, Field field) {
		throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
	}

	@Override
	public final String[] A(Class cls) {
		throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
	}

	@Override
	public final Constructor x(Class cls) {
		throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
	}

	/**
	 * The other overrides always throw, so a caller must get true from G before using them; here G
	 * never returns true.
	 */
	@Override
	public final boolean G(Class cls) {
		return false;
	}
}
