@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("NoValueMarker")

package kotlinx.coroutines.flow.internal

/** kotlinx.coroutines' SharedFlow NO_VALUE marker (internal there, in kotlinx.coroutines.flow) under the package the code imports. */
@JvmField
val NO_VALUE: Any = kotlinx.coroutines.flow.NO_VALUE
