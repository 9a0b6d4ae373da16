@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.withContext

/** kotlinx.serialization's SerialDescriptor under its R8 name. */
typealias e_2 = SerialDescriptor

/** kotlinx.serialization's SerialKind.CONTEXTUAL under its R8 name: c is the kind. */
object g_2 {
    @JvmField val c: SerialKind = SerialKind.CONTEXTUAL
}

/** kotlinx.serialization's ContextDescriptor (private; made by the internal withContext): [original] tagged with [kClass]. */
class b_2 private constructor(private val descriptor: SerialDescriptor) : SerialDescriptor by descriptor {
    constructor(original: SerialDescriptor, kClass: KClass<*>) : this(original.withContext(kClass))

    override fun equals(other: Any?): Boolean = other is b_2 && other.descriptor == descriptor

    override fun hashCode(): Int = descriptor.hashCode()

    override fun toString(): String = descriptor.toString()
}
