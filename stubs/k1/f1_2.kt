@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package k1

import androidx.compose.foundation.MagnifierNode
import androidx.compose.foundation.PlatformMagnifierFactory
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Compose foundation's MagnifierNode (internal) as its element k1/c1_2.kt sets it: o0 the source center, p0
 * onSizeChanged, q0 the magnifier factory, r0 and s0 the view and density; O0 (recreate) and P0 (update) hand the
 * values to a real MagnifierNode, whose update recreates the platform magnifier when they changed. t0 (the
 * magnifier) and y0 (the draw signal) are read by androidx.lifecycle.b_2 (kind 12).
 */
class f1_2(@JvmField var o0: ba.v_2, @JvmField var p0: j2.b1_2, @JvmField var q0: q1_2) : DelegatingNode() {
    @JvmField var t0: Any? = null
    @JvmField var y0: ReceiveChannel<Any?>? = null

    private val center: Density.() -> Offset = { (o0 as (Density) -> Offset)(this) }
    private val sizeChanged: (DpSize) -> Unit = { (p0 as (DpSize) -> Unit)(it) }
    private val real = delegate(
        MagnifierNode(center, onSizeChanged = sizeChanged, useTextDefault = true, platformMagnifierFactory = q0 as PlatformMagnifierFactory)
    )

    val r0: Any? get() = if (isAttached) requireView() else null
    val s0: Any? get() = if (isAttached) requireDensity() else null

    fun O0() = P0()

    fun P0() = real.update(
        center, null, Float.NaN, true, DpSize.Unspecified, Dp.Unspecified, Dp.Unspecified, true, sizeChanged,
        q0 as PlatformMagnifierFactory,
    )
}
