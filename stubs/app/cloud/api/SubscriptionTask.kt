package app.cloud.api

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** RxJava's delayed onError task (ObservableDelay's OnError): the downstream and the worker it disposes. */
class SubscriptionTask(@JvmField val subscriber: Observer<*>, @JvmField val disposable: Disposable)
