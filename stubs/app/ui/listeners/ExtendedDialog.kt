package app.ui.listeners

/** Stand-in for a dialog whose result DispatchLambda kind 5 hands on. */
interface ExtendedDialog {
    fun result(): Any?
}
