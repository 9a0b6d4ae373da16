package disposables

/** RxJava 2's Disposable under an invented name. */
typealias Subscription = io.reactivex.disposables.Disposable
