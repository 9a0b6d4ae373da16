package slots

/** RxJava 3's DisposableHelper (setOnce). */
typealias DisposableSlots = io.reactivex.rxjava3.internal.disposables.DisposableHelper
