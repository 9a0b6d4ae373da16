package h4

/** Compose ui TraversableNode. */
typealias a2_2 = androidx.compose.ui.node.TraversableNode
