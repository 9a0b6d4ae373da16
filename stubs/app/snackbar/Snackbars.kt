package app.snackbar

import android.view.View
import android.widget.Toast

/**
 * Material's Snackbar under an invented name. A stand-in: Material's resources are not in the build
 * (Debian's aapt rejects them), so the message is shown as a Toast of the same length.
 */
object Snackbars {
    @JvmStatic
    fun make(view: View, text: CharSequence, duration: Int): Toast =
        Toast.makeText(view.context, text, if (duration == 0) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
}
