package disposables

/** RxJava 2's Disposable under a second invented name. */
typealias Releasable = io.reactivex.disposables.Disposable
