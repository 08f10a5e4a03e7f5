/*
 * Reads record metadata by calling Class.isRecord, Class.getRecordComponents and the components'
 * getName and getType through reflection, so no record API is referenced directly. The constructor
 * looks these methods up once and throws NoSuchMethodException if the JVM lacks them. Every query
 * wraps any reflective failure in a RuntimeException.
 */
package records;


import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Reads record information through reflection on JVMs that support records.
public final class RecordReflectionAccessor extends RecordAccessor {
	/**
	 * This initializer runs right after super(0) and before the constructor body, so a JVM without
	 * isRecord fails here first.
	 */
	public final Method isRecordMethod = Class.class.getMethod("isRecord", new Class[0]);
	public final Method getRecordComponentsMethod;

	public RecordReflectionAccessor() throws NoSuchMethodException {
		super(0);
		Method getRecordComponentsMethod = Class.class.getMethod("getRecordComponents", new Class[0]);
		this.getRecordComponentsMethod = getRecordComponentsMethod;
		// The component type comes from the array return type of getRecordComponents, so getName
		// and getType are looked up on the record component class without naming it.
		Class componentType = getRecordComponentsMethod.getReturnType().getComponentType();
		this.componentNameMethod = componentType.getMethod("getName", new Class[0]);
		this.componentTypeMethod = componentType.getMethod("getType", new Class[0]);
	}

	public final Method componentNameMethod;
	public final Method componentTypeMethod;

	@Override
	public final boolean isRecord(Class cls) {
		try {
			return ((Boolean) isRecordMethod.invoke(cls)).booleanValue();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(
					"Unexpected ReflectiveOperationException occurred (Gson 2.10.1). To support Java records, reflection is utilized to read out information about records. All these invocations happens after it is established that records exist in the JVM. This exception is unexpected behavior.",
					e);
		}
	}

	@Override
	public final String[] getRecordComponentNames(Class cls) {
		try {
			// Components come back in declaration order, so the names line up with the canonical
			// constructor's parameters; a record with no components yields an empty array.
			Object[] components = (Object[]) getRecordComponentsMethod.invoke(cls, new Object[0]);
			int length = components.length;
			String[] res = new String[length];
			for (int i = 0; i < length; i++) {
				res[i] = (String) componentNameMethod.invoke(components[i]);
			}
			return res;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(
					"Unexpected ReflectiveOperationException occurred (Gson 2.10.1). To support Java records, reflection is utilized to read out information about records. All these invocations happens after it is established that records exist in the JVM. This exception is unexpected behavior.",
					e);
		}
	}

	@Override
	public final Constructor getCanonicalRecordConstructor(Class cls) {
		try {
			Object[] components = (Object[]) getRecordComponentsMethod.invoke(cls, new Object[0]);
			int length = components.length;
			Class[] componentTypes = new Class[length];
			// For example, a record with components int x and String y gives the parameter types
			// int and String, which select the canonical constructor.
			for (int i = 0; i < length; i++) {
				componentTypes[i] = (Class) componentTypeMethod.invoke(components[i]);
			}
			return cls.getDeclaredConstructor(componentTypes);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(
					"Unexpected ReflectiveOperationException occurred (Gson 2.10.1). To support Java records, reflection is utilized to read out information about records. All these invocations happens after it is established that records exist in the JVM. This exception is unexpected behavior.",
					e);
		}
	}

	@Override
	public final Method getAccessor(Class cls, Field field) {
		try {
			// A record's accessor is the public no-argument method named after the field, for
			// example x() for field x.
			return cls.getMethod(field.getName());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(
					"Unexpected ReflectiveOperationException occurred (Gson 2.10.1). To support Java records, reflection is utilized to read out information about records. All these invocations happens after it is established that records exist in the JVM. This exception is unexpected behavior.",
					e);
		}
	}
}
