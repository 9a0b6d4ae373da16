package app.motion

import android.animation.TimeInterpolator
import android.animation.ValueAnimator

/**
 * An animation whose [progressState] follows [fractionAnimator]'s fraction through [interpolator]
 * (app.ui4.AnimationUpdateListener mode 1 writes it on each frame).
 */
class InterpolatedAnimation(val fractionAnimator: ValueAnimator, val interpolator: TimeInterpolator) {
    val progressState = Progress()

    /** The interpolated fraction, 0 to 1. */
    class Progress {
        var fraction = 0f
    }
}
