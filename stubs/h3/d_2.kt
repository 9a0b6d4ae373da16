package h3

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

/** Alignment.Horizontal (Compose UI); a = align(size, space, layoutDirection). */
interface d_2 : Alignment.Horizontal {
    fun a(size: Int, space: Int, layoutDirection: LayoutDirection): Int = align(size, space, layoutDirection)
}
