package ar

import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

/** Compose foundation's text field press end (tapPressTextFieldModifier): the held press is released, or cancelled when [released] is false. */
class y0_2(
    private val pressed: t2.u0_2<Any?>,
    private val released: Boolean,
    private val source: o1.i_2,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (pressed.value as PressInteraction.Press?)?.let { old ->
            source.emit(if (released) PressInteraction.Release(old) else PressInteraction.Cancel(old))
            pressed.value = null
        }
    }
}
