package o2

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode

/**
 * Material ripple's RippleNode (fields under R8 names): w0 tells whether the node has its size,
 * N0 adds a ripple for a press, x0 keeps the presses that come before the size (f1.f0_2), t0 is
 * the state layer (b4.z_2, made on the first other interaction), p0 bounded, s0 the ripple alpha, o0 the
 * interaction source it follows.
 */
abstract class a_2 : Modifier.Node(), DrawModifierNode {
    @JvmField var w0: Boolean = false
    @JvmField val x0: f1.f0_2 = f1.f0_2()
    @JvmField var t0: b4.z_2? = null
    @JvmField var p0: Boolean = false
    @JvmField var s0: Any? = null

    abstract val o0: o1.i_2

    abstract fun N0(interaction: o1.h_2)
}
