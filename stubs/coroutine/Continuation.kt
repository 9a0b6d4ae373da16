package coroutine

/** kotlin.coroutines.Continuation (of any value) under a readable name. */
typealias Continuation = kotlin.coroutines.Continuation<Any?>
