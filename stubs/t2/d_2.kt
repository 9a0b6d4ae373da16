@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t2

import kotlin.coroutines.Continuation

/*
 * Stand-in for Compose runtime's BroadcastFrameClock frame awaiter under its R8 name: [a] the waiting
 * continuation, [b] the frame callback it resumes with (given the frame time).
 */
class d_2(@JvmField val a: Continuation<Any?>?, @JvmField val b: Function1<Long, Any?>?)

/** Continuation.resumeWith as compiled code calls it: the raw result (a value, or createFailure's failure). */
fun Continuation<Any?>.resumeWith(result: Any?) = resumeWith(Result<Any?>(result))
