/*
 * Kind 0 falls back to the SingleSource when empty; other kinds map a Single.
 */
package maybe

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import rxfunctions.asRx

/** RxJava 3 operators giving a Single; kind 0 is Maybe.switchIfEmpty(SingleSource), 1 Single.map. */
@Suppress("UNCHECKED_CAST")
class MaybeConverter(
    @JvmField val kind: Int,
    @JvmField val source: Any,
    @JvmField val function: Any,
) : Single<Any>() {
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        val converted = when (kind) {
            0 -> Maybe.wrap(source as MaybeSource<Any>).switchIfEmpty(function as SingleSource<Any>)
            else -> wrap(source as SingleSource<Any>).map(function.asRx<Any>())
        }
        converted.subscribe(observer)
    }
}
