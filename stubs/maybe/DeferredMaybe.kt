package maybe

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Supplier

/** RxJava 3's Maybe.defer: the supplier makes the source at each subscription (kind 1, the only one used). */
@Suppress("UNCHECKED_CAST")
class DeferredMaybe(
    @JvmField val kind: Int,
    @JvmField val supplier: Supplier<*>,
) : Maybe<Any>() {
    override fun subscribeActual(observer: MaybeObserver<in Any>) {
        defer(supplier as Supplier<MaybeSource<Any>>).subscribe(observer)
    }
}
