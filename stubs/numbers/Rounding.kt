package numbers

import kotlin.math.roundToInt

/** Kotlin stdlib kotlin.math rounding: round is Float.roundToInt(). */
object Rounding {
    @JvmStatic fun round(value: Float): Int = value.roundToInt()
}
