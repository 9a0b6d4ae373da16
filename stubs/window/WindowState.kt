package window

/** Stand-in for Compose UI's window-info state and the node told when it changes. */
class WindowState

class WindowStateNode(val onStateChanged: (WindowState) -> Unit)
