package zg

import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

// Guava's reflect pieces under their R8 names (Guava is not on the compile class path).

/** TypeResolver.TypeTable: the invented-name models.TypeVariableOwner. */
typealias b_2 = models.TypeVariableOwner

/** TypeResolver.TypeVariableKey: a type variable compared by its declaration and name. */
class c_2(@JvmField val a: TypeVariable<*>) {
    override fun equals(other: Any?): Boolean =
        other is c_2 && a.genericDeclaration == other.a.genericDeclaration && a.name == other.a.name

    override fun hashCode(): Int = a.genericDeclaration.hashCode() * 31 + a.name.hashCode()

    override fun toString(): String = a.toString()
}

/** Types.NativeTypeVariableEquals: a is NATIVE_TYPE_VARIABLE_ONLY. */
object w_2 {
    @JvmField
    val a: Boolean = app.shared.TypeVariableSupport.nativeOnly
}

/** Types: f is newArtificialTypeVariable. */
object b0_2 {
    /**
     * A type variable [name] of [declaration] with [bounds]; equal to another with the same declaration and name
     * (only to artificial ones when the runtime's own type variables compare that way, w_2.a).
     */
    @JvmStatic
    fun f(declaration: GenericDeclaration, name: String, bounds: Array<Type>): TypeVariable<*> {
        val handler = Artificial(declaration, name, bounds.clone())
        return Proxy.newProxyInstance(b0_2::class.java.classLoader, arrayOf(TypeVariable::class.java), handler) as TypeVariable<*>
    }

    private class Artificial(val declaration: GenericDeclaration, val name: String, val bounds: Array<Type>) :
        java.lang.reflect.InvocationHandler {
        override fun invoke(proxy: Any, method: java.lang.reflect.Method, args: Array<Any?>?): Any? = when (method.name) {
            "getName", "getTypeName", "toString" -> name
            "getGenericDeclaration" -> declaration
            "getBounds" -> bounds.clone()
            "hashCode" -> declaration.hashCode() xor name.hashCode()
            "equals" -> {
                val other = args?.get(0)
                if (w_2.a) {
                    other != null && Proxy.isProxyClass(other.javaClass) &&
                        (Proxy.getInvocationHandler(other) as? Artificial)?.let { it.declaration == declaration && it.name == name } == true
                } else {
                    other is TypeVariable<*> && other.genericDeclaration == declaration && other.name == name
                }
            }
            else -> throw UnsupportedOperationException(method.name)
        }
    }
}
