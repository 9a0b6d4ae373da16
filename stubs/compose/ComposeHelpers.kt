package compose

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

/** Compose UI node functions: currentValueOf reads a composition local at a node. */
object ComposeHelpers {
    @JvmStatic
    fun <T> currentValueOf(consumer: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = consumer.currentValueOf(local)
}
