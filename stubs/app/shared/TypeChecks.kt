package app.shared

import java.lang.reflect.Type

/** Guava's Types.disallowPrimitiveType (Guava's reflect package is not in the app's dependencies). */
object TypeChecks {
    /** Throws IllegalArgumentException when one of [types] is a primitive class; [usedAs] says what they are used as. */
    @JvmStatic
    fun checkTypes(types: Array<Type>, usedAs: String) {
        for (type in types) {
            if (type is Class<*> && type.isPrimitive) {
                throw IllegalArgumentException("Primitive type '$type' used as $usedAs")
            }
        }
    }
}
