// Stand-in: media3-ui's private track-selection adapter of PlayerControlView, not reachable from its public API;
// written from its caller in app.ui7.ClickHandler (f the adapter's mode, g and e the control view it belongs to).
package t9

import android.widget.PopupWindow

class i_2(@JvmField val f: Int, @JvmField val g: Controls, @JvmField val e: Controls) {
    /** The control view's parts the adapter reads: p0 its settings list, u0 the settings popup. */
    class Controls(@JvmField val p0: Settings, @JvmField val u0: PopupWindow)

    /** The settings list: f its subtexts (a String array). */
    class Settings(@JvmField val f: Any)
}
