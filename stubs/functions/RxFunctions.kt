package functions

/** RxJava 2's Consumer. */
typealias Acceptor<T> = io.reactivex.functions.Consumer<T>
