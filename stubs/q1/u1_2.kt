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
    private fun dp(value: Float, mask: Int, bit: Int) = if (mask and bit != 0) Dp.Unspecified else Dp(value)

    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun a(modifier: Modifier, minWidth: Float, minHeight: Float) = modifier.defaultMinSize(Dp(minWidth), Dp(minHeight))
    @JvmStatic fun f(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    @JvmStatic fun h(modifier: Modifier, height: Float) = modifier.height(Dp(height))
    @JvmStatic fun j(modifier: Modifier, min: Float, max: Float, mask: Int) = modifier.heightIn(dp(min, mask, 1), dp(max, mask, 2))
    @JvmStatic fun n(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int) =
        modifier.sizeIn(dp(minWidth, mask, 1), dp(minHeight, mask, 2), dp(maxWidth, mask, 4), dp(maxHeight, mask, 8))
    @JvmStatic fun p(modifier: Modifier, size: Float) = modifier.size(Dp(size))
    @JvmStatic fun q(modifier: Modifier, width: Float, height: Float) = modifier.size(Dp(width), Dp(height))
    @JvmStatic fun t(modifier: Modifier, width: Float) = modifier.width(Dp(width))
    @JvmStatic fun u(modifier: Modifier, width: Float, height: Float) = modifier.size(Dp(width), Dp(height))
    @JvmStatic fun v(modifier: Modifier, min: Float, max: Float, mask: Int) = modifier.widthIn(dp(min, mask, 1), dp(max, mask, 2))
    @JvmStatic fun x(modifier: Modifier, mask: Int) = modifier.wrapContentSize()
}
