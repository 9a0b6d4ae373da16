package p2

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation

/**
 * Material 3 SnackbarHostState's SnackbarDataImpl under its R8 name (private there; the bridge step makes the real
 * class one): a its visuals, b its pending continuation (a private field, read by reflection).
 */
interface x7_2 : SnackbarData {
    val a: Visuals get() = Visuals(visuals)

    @Suppress("UNCHECKED_CAST")
    val b: Pending
        get() = Pending(
            javaClass.getDeclaredField("continuation").apply { isAccessible = true }.get(this)
                as CancellableContinuation<SnackbarResult>
        )

    /** SnackbarVisuals: b its duration. */
    class Visuals(private val visuals: SnackbarVisuals) {
        val b: SnackbarDuration get() = visuals.duration
    }

    /** The continuation showSnackbar waits on: w() isActive. */
    class Pending(private val continuation: CancellableContinuation<SnackbarResult>) :
        Continuation<SnackbarResult> by continuation {
        fun w(): Boolean = continuation.isActive
    }
}
