package h4

import android.view.View
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.requireView

/**
 * Compose UI node functions: h = currentValueOf(local), x = requireView(), k = invalidateDraw(),
 * l = invalidateMeasurement(), v = requireLayoutNode().
 */
object l {
    /**
     * Each function takes the node untyped and casts it, so a wrong node type throws
     * ClassCastException instead of failing to compile.
     */
    @JvmStatic
    fun <T> h(node: Any, local: CompositionLocal<T>): T =
        (node as CompositionLocalConsumerModifierNode).currentValueOf(local)

    /** requireLayoutNode(). */
    @JvmStatic
    fun v(node: Any): g0_2 = layoutNodeOf(node)

    @JvmStatic
    fun x(node: Any): View = (node as DelegatableNode).requireView()

    @JvmStatic
    fun k(node: Any) = (node as DrawModifierNode).invalidateDraw()

    @JvmStatic
    fun l(node: Any) = (node as LayoutModifierNode).invalidateMeasurement()
}

