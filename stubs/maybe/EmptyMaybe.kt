/*
 * Completes each subscriber empty through Maybe.empty().
 */
package maybe

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver

/** RxJava 3's Maybe.empty(). */
class EmptyMaybe private constructor() : Maybe<Any>() {
    override fun subscribeActual(observer: MaybeObserver<in Any>) {
        empty<Any>().subscribe(observer)
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyMaybe()
    }
}
