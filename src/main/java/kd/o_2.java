package kd;

import kotlin.reflect.KClass;

import runtime.ClassReflection;

/**
 * ClassReflection under its short name: a gives the Kotlin class of a Java class.
 */
public final class o_2 extends ClassReflection {

    public static KClass a(Class javaClass) {
        return getKotlinClass(javaClass);
    }
}
