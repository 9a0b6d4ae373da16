package j2

import kotlin.coroutines.Continuation

/** A suspend block run with the caller's continuation (invoke returns its value or COROUTINE_SUSPENDED). Nothing in the build makes one. */
abstract class q0 : (Continuation<*>) -> Any?
