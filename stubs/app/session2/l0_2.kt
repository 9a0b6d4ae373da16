package app.session2

import android.view.accessibility.AccessibilityManager

/** Material 3's Listener.Api33Impl under its R8 name: a adds an accessibility-services listener. */
object l0_2 {
    @JvmStatic
    fun a(manager: AccessibilityManager, listener: AccessibilityManager.AccessibilityServicesStateChangeListener) =
        manager.addAccessibilityServicesStateChangeListener(listener)
}
