package app.metrics

import androidx.compose.ui.unit.Dp

/** Compose's Dp companion read under an invented name. */
object Spacing {
    @JvmField
    val standard = Dp.Companion
}
