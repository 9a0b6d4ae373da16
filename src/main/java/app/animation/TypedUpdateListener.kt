/*
 * Forwards each ValueAnimator frame to one target, with kind choosing how the target is cast and
 * how the animated value is applied; kind and target are fixed at construction, so a mismatched
 * pair fails with a ClassCastException on the first frame.
 */
package app.animation

import android.animation.ValueAnimator
import app.sweep.SweepView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

class TypedUpdateListener(
	@JvmField val kind: Int,
	@JvmField val target: Any?,
) : ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(animation: ValueAnimator) {
		when (kind) {
			0 -> {
				// Maps an animated float from 0 to 1 onto alpha 0 to 255 with truncation, so 0.5
				// becomes 127.
				val alpha = ((animation.animatedValue as Float) * 255.0f).toInt()
				val scrollbar = target as FadeScrollbar
				scrollbar.thumbDrawable.alpha = alpha
				scrollbar.trackDrawable.alpha = alpha
				scrollbar.hostView.invalidate()
			}

			// Uses the animated fraction, not the animated value.
			1 -> (target as ContentHelper).progress = animation.getAnimatedFraction()

			2 -> {
				val sweepView = target as SweepView
				if (sweepView.stopped) {
					sweepView.animator.cancel()
				} else {
					sweepView.fraction = 1.0f - (animation.animatedValue as Float)
					if (!sweepView.stopped) {
						sweepView.view.postInvalidate()
					}
				}
			}

			3 -> (target as TabLayout).scrollTo(animation.animatedValue as Int, 0)

			4 -> (target as TextInputLayout).w1.m(animation.animatedValue as Float)

			5 -> (target as (Int) -> Unit).invoke(animation.animatedValue as Int)

			else -> {
				(target as BottomSheetBehavior<*>).i?.r(
					animation.animatedValue as Float
				)
			}
		}
	}
}
