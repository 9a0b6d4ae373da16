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

/** Kotlin stdlib CoroutineContext. */
typealias h_2 = kotlin.coroutines.CoroutineContext

/** Kotlin stdlib CoroutineContext.Element. */
typealias f_2 = kotlin.coroutines.CoroutineContext.Element

/** Kotlin stdlib ContinuationInterceptor. */
typealias e_2 = kotlin.coroutines.ContinuationInterceptor

/** Kotlin stdlib EmptyCoroutineContext: s is the object. */
object i_2 {
    @JvmField
    val s: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}

/** Kotlin stdlib ContinuationInterceptor.Key: s is the key. */
object d_2 {
    @JvmField
    val s: kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.ContinuationInterceptor> = kotlin.coroutines.ContinuationInterceptor.Key
}

/** Kotlin stdlib CombinedContext(left, element) (internal to the library), built from the element and the rest. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun b_2(element: kotlin.coroutines.CoroutineContext.Element, left: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext =
    kotlin.coroutines.CombinedContext(left, element)
