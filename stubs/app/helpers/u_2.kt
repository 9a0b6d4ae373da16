/*
 * g throws NullPointerException for null; f gives its action the descriptor builder wrapped in
 * cn.a_2.
 */
package app.helpers

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Merged static helpers: g = Dagger Preconditions.checkNotNullFromProvides (returns the value, throws for null),
 * f = kotlinx.serialization's buildSerialDescriptor.
 */
object u_2 {
    @OptIn(ExperimentalContracts::class)
    @JvmStatic
    fun <T : Any> g(instance: T?): T {
        contract { returns() implies (instance != null) }
        return instance ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun f(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor?>,
        builderAction: (cn.a_2) -> Any?,
    ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters.requireNoNulls()) { builderAction(cn.a_2(this)) }
}
