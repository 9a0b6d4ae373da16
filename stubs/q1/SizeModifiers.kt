package q1

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Compose foundation-layout SizeKt under a readable name: fillMax (fillMaxSize()), fill (fillMaxHeight), size. */
object SizeModifiers {
    /**
     * Wrapped, so it is not equal to a bare Modifier.fillMaxSize().
     */
    @JvmField val fillMax = ModifierWrapper(Modifier.fillMaxSize())

    @JvmStatic fun fill(modifier: Modifier, fraction: Number): Modifier = modifier.fillMaxHeight(fraction.toFloat())
    @JvmStatic fun size(modifier: Modifier, size: Number): Modifier = modifier.size(Dp(size.toFloat()))
}
