package futures

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource

/** RxJava's subscribeOn task under an invented name: when run, subscribes [observer] to [source] (kind 4: a Single). */
class SubscribeTask(val kind: Int, private val observer: Any?, private val source: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (source as SingleSource<Any>).subscribe(observer as SingleObserver<Any>)
    }
}
