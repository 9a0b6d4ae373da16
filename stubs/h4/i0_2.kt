package h4

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

/**
 * ContentDrawScope (Compose UI); the bridge step makes the real draw scope implement it.
 * b = drawContent(), X = Dp.toPx(), s is the scope itself and c its size packed as (width bits shl 32) or height bits.
 */
interface i0_2 : ContentDrawScope {
    fun b() = drawContent()

    fun X(dp: Float): Float = Dp(dp).toPx()

    val s: i0_2 get() = this

    fun c(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)
}
