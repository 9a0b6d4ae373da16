package disposables

/** RxJava's Disposable under an invented name. */
interface DisposableHandle : io.reactivex.rxjava3.disposables.Disposable
