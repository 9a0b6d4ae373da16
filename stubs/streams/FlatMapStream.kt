/*
 * Subscribing runs source.flatMapMaybe(function) and hands the observer what that gives.
 */
package streams

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import rxfunctions.asRx

/** RxJava 3's Single.flatMapMaybe. */
@Suppress("UNCHECKED_CAST")
class FlatMapStream(
    @JvmField val source: SingleSource<*>,
    @JvmField val function: Any,
) : Maybe<Any>() {
    override fun subscribeActual(observer: MaybeObserver<in Any>) {
        Single.wrap(source as SingleSource<Any>)
            .flatMapMaybe(function.asRx<MaybeSource<Any>>())
            .subscribe(observer)
    }
}
