@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package sm

/** kotlinx.coroutines.flow's ThrowingCollector (internal there): the collector that throws its error. */
typealias z0_2 = kotlinx.coroutines.flow.ThrowingCollector
