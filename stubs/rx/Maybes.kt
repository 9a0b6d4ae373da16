package rx

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.MaybeOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import reactive.MaybeCallback
import java.util.concurrent.atomic.AtomicReference

/** RxJava 3's MaybeCreate: [source] emits to each subscriber ([kind] 0 is the only one used). */
class DeferredMaybe(@JvmField val kind: Int, @JvmField val source: MaybeOnSubscribe<Any>) : Maybe<Any>() {
    override fun subscribeActual(observer: MaybeObserver<in Any>) {
        create(source).subscribe(observer)
    }
}

/** RxJava 3's MaybeMap: [source]'s value through [mapper] ([kind] 1 is the only one used). */
@Suppress("UNCHECKED_CAST")
class MappedMaybe(@JvmField val source: Maybe<*>, @JvmField val mapper: Function<*, *>, @JvmField val kind: Int) : Maybe<Any>() {
    override fun subscribeActual(observer: MaybeObserver<in Any>) {
        (source as Maybe<Any>).map(mapper as Function<Any, Any>).subscribe(observer)
    }
}

/** RxJava's inner observers that hold their upstream's Disposable and forward to [downstream]. */
class ForwardingObserver(@JvmField val downstream: MaybeCallback<Any?>) : AtomicReference<Disposable>()
