package app.ui.listeners

import android.view.View

/** A view's click listener (UiEffectLambda kind 4): while [enabled] a click runs [onClick]. */
class FlagClickListener(private val enabled: Boolean, private val onClick: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        if (enabled) onClick()
    }
}

/** A view's long-click listener (UiEffectLambda kind 4, kind 0 here): runs [action] and consumes the long click. */
class ActionLongClickListener(private val kind: Int, private val action: () -> Unit) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        action()
        return true
    }
}
