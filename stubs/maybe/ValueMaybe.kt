/*
 * Emits value through Maybe.just.
 */
package maybe

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver

/** RxJava 3's Maybe.just(value). */
class ValueMaybe(@JvmField val value: Any) : Maybe<Any>() {
    override fun subscribeActual(observer: MaybeObserver<in Any>) {
        just<Any>(value).subscribe(observer)
    }
}
