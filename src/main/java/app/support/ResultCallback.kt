package app.support

import app.contextmenu.AttachState

/** A context menu's state: whether its node is attached, and that node. */
class ResultCallback {
    @JvmField
    var state: AttachState = AttachState.Detached

    @JvmField
    var owner: Any? = null
}
