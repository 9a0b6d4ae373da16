package app.support

import app.contextmenu.AttachState

/** A context menu's state: whether its node is attached, and that node. */
class ResultCallback {
    @JvmField
    var state: AttachState = AttachState.Detached

    @JvmField
    var owner: Any? = null

    /** Its CameraX OutputSizesCorrector role: the device's extra output size quirk and the camera's size info. */
    @JvmField
    var extraSizeQuirk: Any? = null

    @JvmField
    var sizeInfo: Any? = null
}
