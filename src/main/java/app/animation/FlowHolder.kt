package app.animation

/** A value that changes by transforms; each new value goes to the callback handler's thread. */
class FlowHolder(val callbackHandler: Any?) {
    var flow: Any? = null
}
