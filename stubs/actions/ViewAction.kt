package actions

import android.view.View
import dialogs.DialogHost

/** material-dialogs' view callbacks, merged: kind 4 sizes the dialog (target) to the measured custom view's width. */
class ViewAction(private val kind: Int, private val target: Any?) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind == 4) {
            (target as DialogHost).real.maxWidth(literal = view.measuredWidth)
        }
    }
}
