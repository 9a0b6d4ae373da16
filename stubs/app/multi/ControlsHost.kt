package app.multi

import android.view.View

/** media3 UI's player control view (a stand-in): [host] takes the media route button. */
class ControlsHost(@JvmField val host: Host) {
    fun interface Host {
        fun attach(view: View, show: Boolean)
    }
}
