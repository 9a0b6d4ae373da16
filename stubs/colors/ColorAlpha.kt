package colors

import androidx.compose.ui.graphics.Color

/** Compose's Color.copy(alpha = alpha * this.alpha) on a packed color, under an invented name. */
object ColorAlpha {
    @JvmStatic
    fun modulate(alpha: Float, color: Long): Long {
        val c = Color(color.toULong())
        return c.copy(alpha = c.alpha * alpha).value.toLong()
    }
}
