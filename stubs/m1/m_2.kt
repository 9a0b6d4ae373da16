@file:JvmName("MapLatest")

package m1

import kotlinx.coroutines.flow.FlowCollector

/** mapLatest's transform: emits what the suspend mapper makes of each value. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun m_2(mapper: Any?, completion: Any?): suspend FlowCollector<Any?>.(Any?) -> Unit =
    { value -> emit((mapper as suspend (Any?) -> Any?)(value)) }
