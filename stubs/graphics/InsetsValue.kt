package graphics

import androidx.core.graphics.Insets

/** androidx.core's Insets helpers, under an invented name. */
object InsetsValue {
    /** Insets.max: the larger value of each side. */
    @JvmStatic
    fun combine(a: Insets, b: Insets): Insets = Insets.max(a, b)
}
