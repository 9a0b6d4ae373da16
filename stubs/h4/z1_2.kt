package h4

/** TraversableNode.Companion.TraverseDescendantsAction (Compose UI): what a descendants traversal does next. */
typealias z1_2 = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
