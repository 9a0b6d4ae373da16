package positioning

/** Stand-in for Compose's on-positioned dispatcher: its pending callback and dispatch (DispatchLambda kind 19). */
interface PositionedDispatcher {
    var pendingCallback: Any?

    fun dispatch()
}
