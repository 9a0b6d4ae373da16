/*
 * Copies an animator's Int value into one of three fields on the cloud, chosen by mode; only the
 * else branch calls invalidate, so modes 0 and 1 update their fields without requesting a redraw.
 */
package app.ui4

import android.animation.ValueAnimator

import ru.pelrotra.talk.ui.MicInputCloud

class CloudAnimationUpdater(val cloud: MicInputCloud, val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                cloud.firstAnimatedValue = animator.getAnimatedValue() as Int
            }
            1 -> {
                cloud.secondAnimatedValue = animator.getAnimatedValue() as Int
            }
            else -> {
                cloud.thirdAnimatedValue = animator.getAnimatedValue() as Int
                cloud.invalidate()
            }
        }
    }
}
