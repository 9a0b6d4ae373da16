package app.shared

import immutables.ImmutableSequence
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Guava's Types.TypeVariableInvocationHandler: answers a TypeVariable proxy's calls from
 * [typeVariable], a SwitchingHolder of kind 0 (first the declaration, second the name, third the bounds).
 */
class TypeVariableHandler(@JvmField val typeVariable: SwitchingHolder) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? =
        when (method.name) {
            "getName", "getTypeName", "toString" -> typeVariable.second
            "getGenericDeclaration" -> typeVariable.first
            "getBounds" -> (typeVariable.third as ImmutableSequence).map { it as Type }.toTypedArray()
            "equals" -> typeVariable.equals(args?.get(0))
            "hashCode" -> typeVariable.hashCode()
            else -> throw UnsupportedOperationException(method.name)
        }
}
