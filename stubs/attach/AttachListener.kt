package attach

/** A view's attach-state listener (platform type under a readable name). */
typealias AttachListener = android.view.View.OnAttachStateChangeListener
