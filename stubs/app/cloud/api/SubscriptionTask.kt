package app.cloud.api

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** RxJava's delayed onError/onComplete tasks (ObservableDelay's OnError, OnComplete): the downstream and the worker it disposes. */
class SubscriptionTask(@JvmField val subscriber: Observer<*>, @JvmField val disposable: Disposable) {
    /** The same downstream and worker under the names the onComplete task uses. */
    val downstream: Observer<*> get() = subscriber
    val upstream: Disposable get() = disposable
}
