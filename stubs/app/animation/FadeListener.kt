package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/** DefaultItemAnimator's fade-in listener: a cancelled fade leaves the view opaque; the holder leaves [batch]'s pending when it ends. */
class FadeListener(
    private val batch: AnimationBatch,
    private val holder: ReplyHandler,
    private val view: View,
    private val animator: ViewPropertyAnimator,
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        view.alpha = 1f
    }

    override fun onAnimationEnd(animation: Animator) {
        animator.setListener(null)
        batch.pending.remove(holder)
    }
}
