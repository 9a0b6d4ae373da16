package capture

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.call.ObserverWrapper
import app.core2.CaptureResultWaiter
import java.util.concurrent.Executor

/** A live value and the observers registered on it. */
class LiveDataHub {
    private val registry = Registry()

    fun registry(): Registry = registry

    /** Each new value goes to the waiter on the executor until the waiter says it is done (a capture result waiter). */
    fun addCaptureCallback(executor: Executor, waiter: CaptureResultWaiter) {
        registry.register(object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                val observer = this
                executor.execute { if (waiter.onCaptureResult(value)) registry.removeObserver(observer) }
            }
        })
    }

    class Registry : MutableLiveData<Any?>() {
        fun register(observer: Observer<Any?>) = observeForever(observer)

        fun subscribe(observer: ObserverWrapper) = observeForever(observer)
    }
}
