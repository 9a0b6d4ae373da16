package pr

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * A DisposableEffect's effect under its R8 name. Kind 26 (a press handler's source effect): on dispose, a press still
 * held in [first] is cancelled on the interaction source [second].
 */
class a_2(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        if (kind != 26) throw IllegalArgumentException("pr.a_2 kind $kind")
        val press = first as MutableState<Any?>
        return (scope as DisposableEffectScope).onDispose {
            (press.value as PressInteraction.Press?)?.let { (second as MutableInteractionSource).tryEmit(PressInteraction.Cancel(it)) }
            press.value = null
        }
    }
}
