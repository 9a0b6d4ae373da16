package compose

/** Compose UI's CompositionLocalConsumerModifierNode under a readable name. */
typealias LocalConsumer = androidx.compose.ui.node.CompositionLocalConsumerModifierNode
