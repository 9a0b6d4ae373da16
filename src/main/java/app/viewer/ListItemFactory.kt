package app.viewer

import android.app.Activity

/** An action over a captured activity; kind 2 (the image viewer's close button) ends the activity. */
class ListItemFactory(private val kind: Int, private val activity: Any?) : dm.a_2 {
    override fun a(): Any? {
        when (kind) {
            2 -> (activity as Activity).finish()
        }
        return Unit
    }
}
