/*
 * Singleton lifecycle observer that, on pause, disposes every registered entry and empties the
 * set, while resume does nothing; entries keep insertion order without duplicates.
 */
package app.chat.presenter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.LinkedHashSet
import wk.b_2

object DisposableRegistry : DefaultLifecycleObserver {
    val disposables = LinkedHashSet<b_2>()

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {
        disposables.forEach { it.dispose() }
        disposables.clear()
    }
}
