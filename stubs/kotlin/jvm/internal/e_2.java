package kotlin.jvm.internal;

import kotlin.reflect.KClass;

/** A class reference (Kotlin's KClass, ClassReference on the JVM) under its R8 name; nothing in the build makes one. */
public interface e_2 extends KClass<Object> {
}
