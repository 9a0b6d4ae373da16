package e2

import kotlin.coroutines.Continuation

/**
 * A Compose gesture node under its R8 name (a stand-in: nothing in the tree builds one): r0 and s0 its optional
 * start and end actions, taking the caller's continuation.
 */
class l(
    @JvmField val r0: ((Continuation<Any?>) -> Any?)?,
    @JvmField val s0: ((Continuation<Any?>) -> Any?)?,
)
