package app.shared

import java.lang.reflect.Type

/** Guava's Types.disallowPrimitiveType (package-private in Guava, so written out). */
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
