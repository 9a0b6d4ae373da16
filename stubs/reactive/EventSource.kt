package reactive

/** RxJava 2's ObservableSource. */
typealias EventSource<T> = io.reactivex.ObservableSource<T>
