// Stand-in: material-dialogs datetime's private time-picker button lambda under its R8 name, not reachable from its
// public API; written from its caller in app/compose/content/Message2.kt (kind 2: dialog a, time callback b).
package o3

import android.widget.TimePicker
import app.ui.toCalendar
import com.afollestad.materialdialogs.MaterialDialog

class m0_2(private val kind: Int, private val a: Any?, private val b: Any?) : (MaterialDialog) -> Unit {
    /** Kind 2: hands the dialog and the picked time (today, at the picker's hour and minute, seconds zero) to the callback. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(dialog: MaterialDialog) {
        check(kind == 2) { "m0_2 kind $kind is not a dialog callback" }
        val picker = (a as MaterialDialog).findViewById<TimePicker>(ru.torvanex.pelrotra.mobile.R.id.datetimeTimePicker)!!
        (b as (Any?, Any?) -> Any?)(dialog, picker.toCalendar())
    }
}
