package release

/** RxJava 2's DisposableHelper (replace). */
typealias ReleaseHelper = io.reactivex.internal.disposables.DisposableHelper
