package observers

/** RxJava 3's EmptyCompletableObserver (what Completable.subscribe() subscribes) under an invented name. */
typealias ObserverSubject = io.reactivex.rxjava3.internal.observers.EmptyCompletableObserver
