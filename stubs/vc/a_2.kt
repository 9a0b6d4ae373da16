// Stand-in for material-dialogs' datetime time picker listener (that module is not served here), written from its
// caller app.compose.content.Message2 (the time picker dialog): the listener the picker reports changes to. The dialog
// asks for no future time, so a change leaves its buttons as they are.
package vc

import android.widget.TimePicker

class a_2(@JvmField val timePicker: TimePicker, @JvmField val dialog: Any?) : TimePicker.OnTimeChangedListener {
    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {}
}
