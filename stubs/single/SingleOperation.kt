package single

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import java.util.concurrent.Callable

/** RxJava 3 Single factories under one name; kind 2 is fromCallable(arg), 3 just(arg). */
class SingleOperation(
    @JvmField val kind: Int,
    @JvmField val arg: Any,
) : Single<Any>() {
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        // Any kind but 2, not only 3, gives just(arg).
        val single = when (kind) {
            2 -> fromCallable(arg as Callable<*>)
            else -> just<Any>(arg)
        }
        single.subscribe(observer)
    }

    /** Single.blockingGet. */
    fun awaitResult(): Any? = blockingGet()
}
