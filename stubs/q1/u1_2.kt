package q1

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Compose foundation-layout SizeKt (sizes in dp as floats; masks as in the compiled default calls). */
object u1_2 {
    private fun dp(value: Number, mask: Int, bit: Int) = if (mask and bit != 0) Dp.Unspecified else Dp(value.toFloat())

    @JvmField val c = c0_2(Modifier.fillMaxSize())

    @JvmStatic fun a(modifier: Modifier, minWidth: Number, minHeight: Number) = modifier.defaultMinSize(Dp(minWidth.toFloat()), Dp(minHeight.toFloat()))
    @JvmStatic fun c(modifier: Modifier, fraction: Number) = modifier.fillMaxSize(fraction.toFloat())
    @JvmStatic fun f(modifier: Modifier, fraction: Number) = modifier.fillMaxWidth(fraction.toFloat())
    @JvmStatic fun h(modifier: Modifier, height: Number) = modifier.height(Dp(height.toFloat()))
    @JvmStatic fun j(modifier: Modifier, min: Number, max: Number, mask: Int) = modifier.heightIn(dp(min.toFloat(), mask, 1), dp(max.toFloat(), mask, 2))
    @JvmStatic fun n(modifier: Modifier, minWidth: Number, minHeight: Number, maxWidth: Number, maxHeight: Number, mask: Int) =
        modifier.sizeIn(dp(minWidth, mask, 1), dp(minHeight, mask, 2), dp(maxWidth, mask, 4), dp(maxHeight, mask, 8))
    @JvmStatic fun p(modifier: Modifier, size: Number) = modifier.size(Dp(size.toFloat()))
    @JvmStatic fun q(modifier: Modifier, width: Number, height: Number) = modifier.size(Dp(width.toFloat()), Dp(height.toFloat()))
    @JvmStatic fun t(modifier: Modifier, width: Number) = modifier.width(Dp(width.toFloat()))
    @JvmStatic fun u(modifier: Modifier, width: Number, height: Number) = modifier.size(Dp(width.toFloat()), Dp(height.toFloat()))
    @JvmStatic fun v(modifier: Modifier, min: Number, max: Number, mask: Int) = modifier.widthIn(dp(min.toFloat(), mask, 1), dp(max.toFloat(), mask, 2))
    /**
     * The mask is ignored: wrapContentSize always gets its own default alignment and unbounded
     * values, whatever bits the caller sets.
     */
    @JvmStatic fun x(modifier: Modifier, mask: Int) = modifier.wrapContentSize()
}
