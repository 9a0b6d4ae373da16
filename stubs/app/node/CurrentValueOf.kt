package app.node

/** Compose UI's CompositionLocalConsumerModifierNode.currentValueOf, over the locals.LocalNode stand-in. */
fun currentValueOf(node: locals.LocalNode, local: Any): Any? = node.currentValueOf(local)
