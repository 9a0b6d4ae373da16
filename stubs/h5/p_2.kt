@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h5

/** Compose foundation's BringIntoViewRequesterNode (internal there). */
internal typealias p_2 = androidx.compose.foundation.relocation.BringIntoViewRequesterNode
