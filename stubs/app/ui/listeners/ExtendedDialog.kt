package app.ui.listeners

/** Stand-in for a dialog whose result DispatchLambda kind 5 hands on; TaskDispatcher kind 6 asks its host once it has a content view. */
interface ExtendedDialog {
    val contentView: Any?

    fun result(): Any?

    fun requireHost(): Any?
}
