package t2

import androidx.compose.runtime.MonotonicFrameClock

/** The context's Compose MonotonicFrameClock, with b = withFrameNanos(onFrame). */
class FrameClock(private val clock: MonotonicFrameClock) : MonotonicFrameClock by clock {
    suspend fun b(onFrame: (Long) -> Any?): Any? = clock.withFrameNanos(onFrame)
}
