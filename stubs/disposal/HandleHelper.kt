package disposal

/** RxJava 2's DisposableHelper under a second invented name. */
typealias HandleHelper = io.reactivex.internal.disposables.DisposableHelper
