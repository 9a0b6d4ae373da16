package h3

import androidx.compose.ui.Modifier

/** Modifier.Node (Compose UI); s = node (the node itself), n0 = isAttached. */
abstract class q_2 : Modifier.Node() {
    val s: q_2 get() = this

    val n0: Boolean get() = isAttached
}
