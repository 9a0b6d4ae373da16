package app.ui.listeners

import android.view.View
import android.view.animation.Animation
import chat.EmojiInputFragment

/** Kind 2: once the "connection established" line has faded out (app.mail.SuspendActionTask kind 2), it is hidden. */
class ClickListener(private val kind: Int, private val target: Any?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        if (kind == 2) (target as EmojiInputFragment).binding.connectionStatusText.visibility = View.GONE
    }
}
