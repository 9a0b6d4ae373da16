package app.node

/** Compose UI's CompositionLocalConsumerModifierNode.currentValueOf, over the locals.LocalNode stand-in the node implements. */
fun currentValueOf(node: Any, local: Any): Any? = (node as locals.LocalNode).currentValueOf(local)
