package app.compose

import androidx.compose.ui.semantics.SemanticsNode

// Compose ui SemanticsNode (p4.s_2) member under the R8 name this package's compiled lambdas (ComposeStateLambda) read.

/** SemanticsNode.id. */
val SemanticsNode.g: Int get() = id
