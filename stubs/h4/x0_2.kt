package h4

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

/** ModifierNodeElement (Compose UI): f = create, h = update. */
abstract class x0_2<N : Modifier.Node> : ModifierNodeElement<N>() {
    abstract fun f(): N

    abstract fun h(node: N)

    override fun create(): N = f()

    override fun update(node: N) = h(node)
}
