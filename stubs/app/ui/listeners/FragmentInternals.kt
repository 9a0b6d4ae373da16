@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Recomposer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController

/**
 * Stand-in: fragment's package-private FragmentStateManager, handing on to the real one by reflection (screen its
 * fragment, update() moveToExpectedState()); written from its callers in app/ui/listeners/ChatListState.kt.
 */
class StateManager(private val real: Any) {
    val screen: Screen
        get() = Screen(call("getFragment") as Fragment)

    fun update() {
        call("moveToExpectedState")
    }

    private fun call(name: String): Any? = real.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(real)

    /** The fragment as the state manager's callers read it: view is its inflated view (mView). */
    class Screen(private val fragment: Fragment) {
        val view: View
            get() = fragment.requireView()
    }
}

/**
 * Stand-in: fragment's package-private FragmentLayoutInflaterFactory; manager is its mFragmentManager, read by
 * reflection. Written from its callers in app/ui/listeners/ChatListState.kt.
 */
class ViewInflaterFactory(private val real: Any) {
    val manager: FragmentManager
        get() = real.javaClass.getDeclaredField("mFragmentManager").apply { isAccessible = true }.get(real) as FragmentManager
}

/** Fragment's internal SpecialEffectsController under an invented name: getOrCreate is getOrCreateController, execute forceCompleteAllOperations. */
class EffectsController private constructor(private val controller: SpecialEffectsController) {
    fun execute() = controller.forceCompleteAllOperations()

    companion object {
        fun getOrCreate(container: ViewGroup, manager: FragmentManager) =
            EffectsController(SpecialEffectsController.getOrCreateController(container, manager))
    }
}

/** Recomposer.cancel(), as the window recomposer's detach listener calls it. */
fun Recomposer.release() = cancel()
