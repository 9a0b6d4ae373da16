package m1

/**
 * Compose foundation's mouse-wheel scrolling constants (private there) under their R8 name, read from the library
 * by reflection on its access$ bridges: a the delta that starts an animated scroll (6 dp), b the animation speed
 * (dp per ms), a(delta) whether a delta is too small to scroll by.
 */
object y1_2 {
    private val facade = Class.forName("androidx.compose.foundation.gestures.MouseWheelScrollableKt")

    private val isLow = facade.getMethod("access\$isLowScrollingDelta", Float::class.javaPrimitiveType)

    @JvmField
    val a = facade.getMethod("access\$getAnimationThreshold\$p").invoke(null) as Float

    @JvmField
    val b = facade.getMethod("access\$getAnimationSpeed\$p").invoke(null) as Float

    @JvmStatic
    fun a(delta: Float): Boolean = isLow.invoke(null, delta) as Boolean
}
