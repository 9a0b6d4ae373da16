package app.shared

import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * Guava's Types.NativeTypeVariableEquals (package-private in Guava, so written out): whether the runtime's own TypeVariables are equal only to their own kind.
 * OpenJDK's are (so artificial type variables must compare like them); Android's compare any
 * TypeVariable by name and declaration.
 */
object TypeVariableSupport {
    @JvmField
    val nativeOnly: Boolean = !Marker::class.java.typeParameters[0].equals(artificial(Marker::class.java, "X"))

    private class Marker<X>

    /** A TypeVariable named [name] of [declaration] with no bounds, made as a proxy. */
    private fun artificial(declaration: GenericDeclaration, name: String): TypeVariable<*> =
        Proxy.newProxyInstance(
            TypeVariableSupport::class.java.classLoader, arrayOf(TypeVariable::class.java)
        ) { proxy: Any, method: Method, args: Array<Any?>? ->
            when (method.name) {
                "getName" -> name
                "getGenericDeclaration" -> declaration
                "getBounds" -> arrayOf<Type>(Any::class.java)
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> name
                else -> throw UnsupportedOperationException(method.name)
            }
        } as TypeVariable<*>
}
