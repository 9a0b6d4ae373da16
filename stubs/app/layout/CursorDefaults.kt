@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.ui.unit.Dp

/** Compose foundation's text cursor defaults (internal there): thickness is DefaultCursorThickness. */
object CursorDefaults {
    val thickness: Dp get() = DefaultCursorThickness
}
