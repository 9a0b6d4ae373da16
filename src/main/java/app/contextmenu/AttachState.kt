package app.contextmenu

/** Whether a context menu's node is attached. */
enum class AttachState { Attached, Detached }
