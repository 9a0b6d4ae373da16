@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.background2

/** Compose ui's SemanticsNodeCopy (internal there): a node's semantics and child ids as content capture last saw them. */
typealias k2 = androidx.compose.ui.platform.SemanticsNodeCopy
