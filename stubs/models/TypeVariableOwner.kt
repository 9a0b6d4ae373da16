package models

import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import types.TypeVariableResolver

/** Guava's TypeResolver.TypeTable under an invented name: resolve maps a type variable, [guard] stops endless recursion. */
interface TypeVariableOwner {
    fun resolve(variable: TypeVariable<*>, guard: TypeVariableResolver): Type
}
