package reactive

/** RxJava 3's MaybeSource, under the name the code gives it. */
typealias ValueSource = io.reactivex.rxjava3.core.MaybeSource<Any>
