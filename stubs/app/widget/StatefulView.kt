package app.widget

/** Stand-in: a view with a scheduled drawable-state update (TaskDispatcher kind 24 runs it). */
interface StatefulView {
    var pendingStateUpdate: Any?

    fun drawableStateChanged()
}
