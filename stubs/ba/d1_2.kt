package ba

import kotlin.coroutines.Continuation

/** Room's invalidation tracker (internal to the library): f syncs its triggers. Nothing in the build makes one. */
abstract class d1_2 {
    abstract fun f(continuation: Continuation<*>): Any?
}
