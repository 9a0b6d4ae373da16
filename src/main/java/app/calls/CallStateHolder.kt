package app.calls

/**
 * State of the call in progress. launchNativeCall resets it before a new call opens; no call
 * state is kept in this process yet, so there is nothing to clear.
 */
object CallStateHolder {
    fun reset() {}
}
