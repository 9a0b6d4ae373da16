package t2

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import java.lang.reflect.Field

/**
 * Compose runtime Recomposer's private state (q1_2), which the compiled copies of its lambdas in the app's
 * dispatchers read and write: fields such as stateLock, runnerJob, closeCause, workContinuation and
 * snapshotInvalidations, and deriveStateLocked(), reached by reflection (no public member reaches them).
 */
object RecomposerFields {
    private val fields = HashMap<String, Field>()

    private fun field(name: String): Field = synchronized(fields) {
        fields.getOrPut(name) { Recomposer::class.java.getDeclaredField(name).apply { isAccessible = true } }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(recomposer: Recomposer, name: String): T = field(name).get(recomposer) as T

    fun set(recomposer: Recomposer, name: String, value: Any?) = field(name).set(recomposer, value)

    private val deriveStateLocked by lazy {
        Recomposer::class.java.getDeclaredMethod("deriveStateLocked").apply { isAccessible = true }
    }

    @Suppress("UNCHECKED_CAST")
    fun deriveStateLocked(recomposer: Recomposer): CancellableContinuation<Unit>? =
        deriveStateLocked.invoke(recomposer) as CancellableContinuation<Unit>?

    /** _state, which currentState hands out. */
    fun state(recomposer: Recomposer) = recomposer.currentState as MutableStateFlow<Recomposer.State>

    /** StateFlowImpl.updateState(expected, new) as the runtime calls it: a null expected sets the value. */
    @Suppress("UNCHECKED_CAST")
    fun <T> updateState(flow: MutableStateFlow<T>, expect: Any?, update: T): Boolean =
        if (expect == null) {
            flow.value = update
            true
        } else {
            flow.compareAndSet(expect as T, update)
        }
}
