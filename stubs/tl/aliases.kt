package tl

/** Kotlin stdlib CoroutineContext under its readable name. */
typealias CoroutineContext = kotlin.coroutines.CoroutineContext

/** Kotlin stdlib EmptyCoroutineContext under its readable name: INSTANCE is the object. */
object EmptyCoroutineContext {
    @JvmField
    val INSTANCE: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}

/** The empty coroutine context handed to an exception handler: EMPTY is EmptyCoroutineContext. */
object ErrorReporter {
    @JvmField
    val EMPTY: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}
