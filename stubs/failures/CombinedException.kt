package failures

/** RxJava 2's CompositeException under an invented name. */
typealias CombinedException = io.reactivex.exceptions.CompositeException
