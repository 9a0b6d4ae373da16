package m1

import kotlin.math.abs

/**
 * Compose foundation 1.8's mouse-wheel scrolling (private there; the served 1.7 has none) under its R8 name:
 * a the delta that starts an animated scroll (6 dp), b the animation speed (1 dp per ms), a(delta) whether
 * a delta is too small to scroll by.
 */
object y1_2 {
    @JvmField
    val a = 6f

    @JvmField
    val b = 1f

    @JvmStatic
    fun a(delta: Float): Boolean = delta.isNaN() || abs(delta) < 0.5f
}
