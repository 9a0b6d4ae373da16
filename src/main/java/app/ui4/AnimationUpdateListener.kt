/*
 * Routes one ValueAnimator update to one of six targets chosen by mode, and the mode also fixes
 * what target must be cast to, so a mismatched pair throws ClassCastException on the first frame.
 * Modes 0, 2, 3, 4 and the else branch read the animator's animated value as a Float and push it
 * into the target. Mode 1 reads its target's own animator instead.
 */
package app.ui4

import android.animation.ValueAnimator

import androidx.media3.ui.DefaultTimeBar
import app.drawing.FadingPainter
import app.fade.FadeAnimator
import app.filesystem.PreferencesBinding
import app.motion.InterpolatedAnimation

class AnimationUpdateListener(
    val mode: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            0 -> {
                val preferencesBinding = target as PreferencesBinding
                (preferencesBinding.animatedState as t2.z0_2).x(valueAnimator.animatedValue as Float)
            }

            1 -> {
                val interpolatedAnimation = target as InterpolatedAnimation
                // Uses the animation's own animator fraction, not the one passed in
                interpolatedAnimation.progressState.fraction =
                    interpolatedAnimation.interpolator.getInterpolation(interpolatedAnimation.fractionAnimator.animatedFraction)
            }

            2 -> {
                val alpha = valueAnimator.animatedValue as Float
                val fadeAnimator = target as FadeAnimator
                fadeAnimator.fadedView.setAlpha(alpha)
            }

            3 -> {
                val regionView = target as DefaultTimeBar
                regionView.animationValue = valueAnimator.animatedValue as Float
                // Only the invalidateBounds region is redrawn, not the whole bar.
                regionView.invalidate(regionView.invalidateBounds)
            }

            4 -> {
                val valueAlpha = valueAnimator.animatedValue as Float
                val fadingPainter = target as FadingPainter
                // The fraction is scaled to a 0–255 int and truncated, so 0.5f becomes 127, while
                // the unscaled fraction is kept as well.
                fadingPainter.fadeTarget.setAlpha((valueAlpha * 255.0f).toInt())
                fadingPainter.alphaFraction = valueAlpha
            }

            else -> {
                // Any mode outside 0–4, negative included, lands here and logs before setting
                // alpha.
                val flashView = target as z0.l
                k0.k.k(
                    "ScreenFlashView",
                    "animateToFullOpacity: value = ${valueAnimator.animatedValue as Float}",
                )
                flashView.setAlpha(valueAnimator.animatedValue as Float)
            }
        }
    }
}
