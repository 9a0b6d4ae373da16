package app.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** Compose foundation-layout size modifiers. */
object SizeModifiers {
    /** Modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun fillFraction(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}
