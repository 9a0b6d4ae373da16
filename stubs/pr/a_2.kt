package pr

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * A DisposableEffect's effect under its R8 name. Kind 26 (a press handler's source effect): on dispose, a press still
 * held in [first] is cancelled on the interaction source [second]. Kind 14 (the Recomposer's runner job completion,
 * t2.RecomposerFields): [first] the Recomposer, [second] the effect job's cause, kept as closeCause before ShutDown.
 */
class a_2(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        if (kind == 14) return shutDown(first as androidx.compose.runtime.Recomposer, second as Throwable?, scope as Throwable?)
        if (kind != 26) throw IllegalArgumentException("pr.a_2 kind $kind")
        val press = first as MutableState<Any?>
        return (scope as DisposableEffectScope).onDispose {
            (press.value as PressInteraction.Press?)?.let { (second as MutableInteractionSource).tryEmit(PressInteraction.Cancel(it)) }
            press.value = null
        }
    }

    private fun shutDown(recomposer: androidx.compose.runtime.Recomposer, cause: Throwable?, runnerJobCause: Throwable?) {
        synchronized(t2.RecomposerFields.get<Any>(recomposer, "stateLock")) {
            if (cause != null && runnerJobCause != null && runnerJobCause !is java.util.concurrent.CancellationException) {
                cause.addSuppressed(runnerJobCause)
            }
            t2.RecomposerFields.set(recomposer, "closeCause", cause)
            t2.RecomposerFields.state(recomposer).value = androidx.compose.runtime.Recomposer.State.ShutDown
        }
    }
}
