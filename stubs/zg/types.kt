package zg

import app.shared.SwitchingHolder
import app.shared.TypeVariableHandler
import com.google.common.reflect.Reflection
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

// Guava's reflect pieces under their R8 names, written out: Guava keeps them package-private.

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

/** Types: f is newArtificialTypeVariable (its bounds checked and copied by SwitchingHolder, the proxy made by Guava's Reflection.newProxy). */
object b0_2 {
    /** A type variable [name] of [declaration] with [bounds], answered by the app's own TypeVariableHandler. */
    @JvmStatic
    fun f(declaration: GenericDeclaration, name: String, bounds: Array<Type>): TypeVariable<*> =
        Reflection.newProxy(TypeVariable::class.java, TypeVariableHandler(SwitchingHolder(declaration, name, bounds)))
}
