package support

/** RxJava 2's CompletableSource. */
typealias CompletableSource = io.reactivex.CompletableSource

/** RxJava 2's ObservableSource of any value. */
typealias ObservableSource = io.reactivex.ObservableSource<*>
