package app.background2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** A lifecycle observer under its R8 name (app.chat4.ChatStateHandler kind 4 adds it, e3.d_2 removes it): kind 2 hands each event to [callback]. */
class r2_2(private val kind: Int, private val callback: dm.c_2) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        check(kind == 2) { "r2_2 kind $kind" }
        callback.invoke(event)
    }
}
