package tl

/** Kotlin stdlib CoroutineContext under its readable name. */
typealias CoroutineContext = kotlin.coroutines.CoroutineContext

/** Kotlin stdlib EmptyCoroutineContext under its readable name: INSTANCE is the object. */
object EmptyCoroutineContext {
    @JvmField
    val INSTANCE: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}
