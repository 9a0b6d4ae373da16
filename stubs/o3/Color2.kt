package o3

import androidx.compose.ui.graphics.Color

/**
 * A Compose ui-graphics Color constant under an invented name (app.chat4.LabelContent's icon tint, passed as a static
 * argument): TINT is Color.Unspecified, the tint that leaves the painter's own colors.
 */
object Color2 {
    @JvmField val TINT: Long = Color.Unspecified.value.toLong()
}
