package disposables

/** RxJava 2's Disposable under an invented name. */
typealias Handle = io.reactivex.disposables.Disposable
