package capture

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.call.ObserverWrapper

/** A live value and the observers registered on it. */
class LiveDataHub {
    private val registry = Registry()

    fun registry(): Registry = registry

    class Registry : MutableLiveData<Any?>() {
        fun register(observer: Observer<Any?>) = observeForever(observer)

        fun subscribe(observer: ObserverWrapper) = observeForever(observer)
    }
}
