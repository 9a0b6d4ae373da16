package stateproviders

import android.os.Bundle
import androidx.core.os.bundleOf

/** The savedstate library's SavedStateProvider under an invented name. */
fun interface StateProvider {
    fun saveState(): Bundle
}

/** The savedstate library's Recreator.SavedStateProvider: the classes to rebuild on the next recreation. */
class RecreatorProvider(registry: Any) : StateProvider {
    @JvmField val classes = LinkedHashSet<String>()

    init {
        // The registry registers this provider under the restarter key (found by name: the
        // registry class is the app's own).
        registry.javaClass.getMethod("registerSavedStateProvider", String::class.java, StateProvider::class.java)
            .invoke(registry, "androidx.savedstate.Restarter", this)
    }

    override fun saveState(): Bundle = bundleOf("classes_to_restore" to ArrayList(classes))
}
