package colorutils

import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/** Colour helpers (androidx.core's ColorUtils). */
object ColorTools {
    /** color with its alpha set to alpha (0 to 1). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Float): Int = ColorUtils.setAlphaComponent(color, (alpha * 255).roundToInt())
}
