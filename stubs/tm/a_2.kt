// kotlinx.coroutines' flow abort (AbortFlowException, internal to the library) made under its short
// name; FlowOperator catches it and compares its owner.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("AbortFlow")

package tm

import kotlinx.coroutines.flow.internal.AbortFlowException

fun a_2(owner: Any): java.util.concurrent.CancellationException = AbortFlowException(owner)
