package h3

/** Modifier.Node (Compose UI) under its R8 name: any node of a chain is one (ChatActionInvoker walks them). */
typealias q_2 = androidx.compose.ui.Modifier.Node
