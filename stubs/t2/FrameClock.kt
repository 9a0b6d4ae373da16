package t2

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The context's Compose MonotonicFrameClock, with b = withFrameNanos(onFrame) (suspending, or with the
 * caller's continuation as compiled coroutines call it).
 */
class FrameClock(private val clock: MonotonicFrameClock) : MonotonicFrameClock by clock {
    @JvmName("withFrame")
    suspend fun b(onFrame: (Long) -> Any?): Any? = clock.withFrameNanos(onFrame)

    @Suppress("UNCHECKED_CAST")
    fun b(onFrame: (Long) -> Any?, continuation: Continuation<*>): Any? {
        val frame: suspend () -> Any? = { clock.withFrameNanos(onFrame) }
        return frame.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
