package operators

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource

/** RxJava 3's Maybe operators (kind 0 flatMap, 1 map, 2 switchIfEmpty) under a second invented name. */
typealias SourceOperator = maybe.MaybeChain

/** RxJava 3's Maybe.ignoreElement (kind 1, the only one built) under an invented name. */
class CompletionOperator(@JvmField val source: MaybeSource<*>, @JvmField val kind: Int) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) {
        Maybe.wrap(source).ignoreElement().subscribe(observer)
    }
}
