package app.call

import androidx.lifecycle.Observer

/** An observer registered on a live-data hub in place of the observer it hands each value to. */
class ObserverWrapper(private val observer: Observer<Any?>) : Observer<Any?> {
    override fun onChanged(value: Any?) = observer.onChanged(value)
}
