package snapshots

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

/** Compose runtime's snapshot flow and a context's frame clock. */
object Snapshots {
    @JvmStatic
    fun snapshotFlow(block: () -> Any?): Flow<Any?> = androidx.compose.runtime.snapshotFlow(block)

    @JvmStatic
    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    fun frameClock(context: CoroutineContext): FrameClock = FrameClock(context.monotonicFrameClock)

    /** A MonotonicFrameClock; withFrame is withFrameNanos. */
    class FrameClock(private val clock: MonotonicFrameClock) {
        suspend fun withFrame(onFrame: (Long) -> Any?): Any? = clock.withFrameNanos(onFrame)
    }
}

/** Compose runtime State. */
typealias ObservableState = androidx.compose.runtime.State<Any?>

/** Compose runtime MutableState. */
typealias MutableObservableState = androidx.compose.runtime.MutableState<Any?>
