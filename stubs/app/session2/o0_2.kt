package app.session2

import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableState

/**
 * Material 3 1.4's accessibility-state Listener (material3.internal.Listener, private there) under its R8 name; the
 * bridge step makes the real class and its two inner listeners these types. Y the enabled state, Z the touch
 * exploration listener, e0 the other-services listener; their states are private fields, read by reflection.
 */
interface o0_2 : AccessibilityManager.AccessibilityStateChangeListener {
    @Suppress("UNCHECKED_CAST")
    val Y: MutableState<Boolean> get() = privateField(this, "accessibilityEnabled\$delegate") as MutableState<Boolean>
    val Z: TouchExploration? get() = privateField(this, "touchExplorationListener") as TouchExploration?
    val e0: Services? get() = privateField(this, "otherA11yServicesListener") as Services?

    /** The touch-exploration listener: s its enabled state. */
    interface TouchExploration : AccessibilityManager.TouchExplorationStateChangeListener {
        @Suppress("UNCHECKED_CAST")
        val s: MutableState<Boolean> get() = privateField(this, "enabled\$delegate") as MutableState<Boolean>
    }

    /** The other-services listener: a the switch-access state, b the voice-access state. */
    interface Services : AccessibilityManager.AccessibilityServicesStateChangeListener {
        @Suppress("UNCHECKED_CAST")
        val a: MutableState<Boolean> get() = privateField(this, "switchAccessEnabled\$delegate") as MutableState<Boolean>
        @Suppress("UNCHECKED_CAST")
        val b: MutableState<Boolean> get() = privateField(this, "voiceAccessEnabled\$delegate") as MutableState<Boolean>
    }

    companion object {
        /** The library's Listener, whose private checks (they read no state of it) a and c hand on to. */
        private val listener by lazy {
            Class.forName("androidx.compose.material3.internal.Listener")
                .getDeclaredConstructor(Boolean::class.java, Boolean::class.java, Boolean::class.java)
                .apply { isAccessible = true }.newInstance(false, false, false)
        }

        private fun check(name: String, manager: AccessibilityManager): Boolean =
            listener.javaClass.getDeclaredMethod(name, AccessibilityManager::class.java)
                .apply { isAccessible = true }.invoke(listener, manager) as Boolean

        /** switchAccessEnabled */
        @JvmStatic
        fun a(manager: AccessibilityManager): Boolean = check("getSwitchAccessEnabled", manager)

        /** voiceAccessEnabled */
        @JvmStatic
        fun c(manager: AccessibilityManager): Boolean = check("getVoiceAccessEnabled", manager)
    }
}

private fun privateField(owner: Any, name: String): Any? =
    owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
