package maybe

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.MaybeSource
import rxfunctions.asRx

/** RxJava 3 Maybe operators under one name; kind 0 is flatMap, 1 map, 2 switchIfEmpty (function is then the other source). */
@Suppress("UNCHECKED_CAST")
class MaybeChain(
    @JvmField val source: MaybeSource<*>,
    @JvmField val function: Any,
    @JvmField val kind: Int,
) : Maybe<Any>() {
    override fun subscribeActual(observer: MaybeObserver<in Any>) {
        val upstream = wrap(source as MaybeSource<Any>)
        val chained = when (kind) {
            0 -> upstream.flatMap(function.asRx<MaybeSource<Any>>())
            1 -> upstream.map(function.asRx<Any>())
            else -> upstream.switchIfEmpty(function as MaybeSource<Any>)
        }
        chained.subscribe(observer)
    }
}
