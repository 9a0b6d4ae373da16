package disposables

/** RxJava 2's SequentialDisposable under an invented name. */
typealias SequentialHandle = io.reactivex.internal.disposables.SequentialDisposable
