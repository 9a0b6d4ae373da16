@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.ui.semantics

/** Compose 1.8's SemanticsInfo, which LayoutNode implements there; in the Compose 1.7 served here, LayoutNode itself. */
typealias SemanticsInfo = androidx.compose.ui.node.LayoutNode
