package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class ClassReflection {

    public static KClass getKotlinClass(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
