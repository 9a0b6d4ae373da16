package app.base

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose's size modifiers; sizes in dp. */
object SizeModifiers {
    /**
     * Takes whole dp only, unlike Compose's size, which takes any Dp.
     */
    @JvmStatic fun size(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}
