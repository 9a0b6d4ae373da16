package app.navigation

import androidx.navigationevent.NavigationEventHandler
import androidx.navigationevent.NavigationEventInfo

/**
 * androidx.navigationevent's NavigationEventHandler (back events) under the name and the callback names the code
 * uses: enabled is isBackEnabled, e() remove(). Nothing adds one to a dispatcher yet (ChatBindingLayout is empty).
 */
abstract class NavigationBase : NavigationEventHandler<NavigationEventInfo>(NavigationEventInfo.None, true) {
    var holder: Any? = null

    var enabled: Boolean
        get() = isBackEnabled
        set(value) {
            isBackEnabled = value
        }

    fun setActive(active: Boolean) {
        enabled = active
    }

    /** remove() under its R8 name. */
    fun e() = remove()

    abstract fun onStarted(event: androidx.navigationevent.NavigationEvent)

    abstract fun onProgressed(navigationEvent: androidx.navigationevent.NavigationEvent)

    abstract fun onCompleted()

    abstract fun onCancelled()

    override fun onBackStarted(event: androidx.navigationevent.NavigationEvent) = onStarted(event)

    override fun onBackProgressed(event: androidx.navigationevent.NavigationEvent) = onProgressed(event)

    override fun onBackCompleted() = onCompleted()

    override fun onBackCancelled() = onCancelled()
}
