package app.compose

import androidx.collection.MutableIntSet
import androidx.compose.ui.semantics.SemanticsNode

// Compose ui SemanticsNode (p4.s_2) and MutableIntSet members under the R8 names this package's compiled lambdas
// (ComposeStateLambda) read.

/** SemanticsNode.id. */
val SemanticsNode.g: Int get() = id

/** MutableIntSet.contains. */
fun MutableIntSet.b(id: Int): Boolean = contains(id)
