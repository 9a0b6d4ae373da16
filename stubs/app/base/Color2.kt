package app.base

import androidx.compose.ui.graphics.Color

/** Compose Color constants as packed longs. */
object Color2 {
    val black: Long = Color.Black.value.toLong()
    val unspecified: Long = Color.Unspecified.value.toLong()
}
