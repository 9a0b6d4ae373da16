package savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import stateproviders.StateProvider

/** The savedstate library's SavedStateRegistryImpl state, with its fields under readable names. */
class SavedStateStore(@JvmField val owner: androidx.lifecycle.d0_2) {
    @JvmField var attached = false
    @JvmField var restored = false
    @JvmField var restoredState: Bundle? = null
    @JvmField val lock = Any()
    @JvmField val providers = LinkedHashMap<String, StateProvider>()
    @JvmField var allowingSavingState = true

    /** Attaches to the owner's lifecycle while it is still INITIALIZED: saving is allowed between start and stop. */
    fun performAttach() {
        check(owner.lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        check(!attached) { "SavedStateRegistry was already attached." }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) allowingSavingState = true
            else if (event == Lifecycle.Event.ON_STOP) allowingSavingState = false
        })
        attached = true
    }
}
