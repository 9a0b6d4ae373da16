package nf

import com.google.android.material.animation.AnimationUtils

/** Material AnimationUtils under its R8 name: c is lerp(start, fraction, end). */
object a_2 {
    @JvmStatic
    fun c(start: Int, fraction: Float, end: Int): Int = AnimationUtils.lerp(start, end, fraction)
}
