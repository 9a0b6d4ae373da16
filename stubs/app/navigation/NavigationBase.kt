package app.navigation

/**
 * Stand-in for androidx.navigationevent's NavigationEventCallback (not served here) under the name
 * the code uses. Nothing dispatches navigation events in this build (ChatBindingLayout is empty), so
 * the callbacks run only when called directly and removing one just disables it.
 */
abstract class NavigationBase {
    var holder: Any? = null
    var enabled: Boolean = true

    fun setActive(active: Boolean) {
        enabled = active
    }

    /** remove() under its R8 name. */
    fun e() {
        enabled = false
    }

    abstract fun onStarted(event: NavigationEvent)

    abstract fun onProgressed(navigationEvent: NavigationEvent)

    abstract fun onCompleted()

    abstract fun onCancelled()
}
