package app.multi

import android.animation.ValueAnimator

/**
 * Stand-in: media3 UI's package-private PlayerControlViewLayoutManager, as its overflow button listener uses it;
 * hands on to the real one (its overflow animators are private there, so they are read by reflection).
 */
class OverflowController(private val real: Any) {
    val overflowShowAnimator: ValueAnimator get() = animator("overflowShowAnimator")
    val overflowHideAnimator: ValueAnimator get() = animator("overflowHideAnimator")

    fun resetHideCallbacks() {
        real.javaClass.getDeclaredMethod("resetHideCallbacks").apply { isAccessible = true }.invoke(real)
    }

    private fun animator(name: String) = real.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(real) as ValueAnimator
}
