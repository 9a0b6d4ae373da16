@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.chat.pinned

/** Compose foundation's ScrollableNode (internal there) under its R8 name, as its scroll-by semantics action captures it. */
typealias x2_2 = androidx.compose.foundation.gestures.ScrollableNode
