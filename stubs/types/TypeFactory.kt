/*
 * Builds reflection Type values: parameterized and array types that compare by content, wildcards
 * that hand out copies of their bounds, and a resolver that leaves variables of one generic
 * declaration unresolved.
 */
package types

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import models.TypeVariableOwner

/** Guava's Types under an invented name (package-private in Guava, so written out): new parameterized and array types. */
object TypeFactory {
    @JvmStatic
    fun parameterizedType(owner: Type?, rawType: Class<*>, arguments: Array<Type>): Type = object : ParameterizedType {
        override fun getRawType(): Type = rawType

        override fun getOwnerType(): Type? = owner ?: rawType.enclosingClass

        override fun getActualTypeArguments(): Array<Type> = arguments.clone()

        override fun equals(other: Any?): Boolean = other is ParameterizedType && rawType == other.rawType &&
            getOwnerType() == other.ownerType && arguments.contentEquals(other.actualTypeArguments)

        override fun hashCode(): Int = arguments.contentHashCode() xor rawType.hashCode() xor (getOwnerType()?.hashCode() ?: 0)

        override fun toString(): String =
            rawType.name + if (arguments.isEmpty()) "" else arguments.joinToString(", ", "<", ">") { it.typeName }
    }

    @JvmStatic
    fun arrayType(componentType: Type): Type = if (componentType is Class<*>) {
        java.lang.reflect.Array.newInstance(componentType, 0).javaClass
    } else {
        object : GenericArrayType {
            override fun getGenericComponentType(): Type = componentType

            override fun equals(other: Any?): Boolean = other is GenericArrayType && componentType == other.genericComponentType

            override fun hashCode(): Int = componentType.hashCode()

            override fun toString(): String = componentType.typeName + "[]"
        }
    }
}

/** Guava's WildcardTypeImpl under an invented name. */
class WildcardTypeImpl(private val lowerBounds: Array<Type>, private val upperBounds: Array<Type>) : WildcardType {
    override fun getLowerBounds(): Array<Type> = lowerBounds.clone()

    override fun getUpperBounds(): Array<Type> = upperBounds.clone()

    override fun equals(other: Any?): Boolean = other is WildcardType &&
        lowerBounds.contentEquals(other.lowerBounds) && upperBounds.contentEquals(other.upperBounds)

    override fun hashCode(): Int = lowerBounds.contentHashCode() xor upperBounds.contentHashCode()
}

/**
 * Guava's guarded TypeTable under an invented name: while [variable] is being resolved, variables of its own generic
 * declaration stay as they are; others go to [owner].
 */
class TypeVariableResolver(private val variable: TypeVariable<*>, private val owner: TypeVariableOwner) : TypeVariableOwner {
    override fun resolve(variable: TypeVariable<*>, guard: TypeVariableResolver): Type =
        if (variable.genericDeclaration == this.variable.genericDeclaration) variable else owner.resolve(variable, guard)
}
