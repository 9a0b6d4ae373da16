package e2

import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

/**
 * Compose foundation's launch bodies merged under one R8 name. Kind 7 is the text field's press
 * (tapPressTextFieldModifier): a press still held in [pressed] is cancelled, then a press at
 * [offset] (packed) is emitted to [source] and kept. The other kinds are not written.
 */
class h_2(
    private val pressed: t2.u0_2<Any?>,
    private val offset: Long,
    private val source: o1.i_2,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 7) { "kind $kind is not written" }
        (pressed.value as PressInteraction.Press?)?.let { old ->
            source.emit(PressInteraction.Cancel(old))
            pressed.value = null
        }
        val press = PressInteraction.Press(n3.a_2.unpack(offset))
        source.emit(press)
        pressed.value = press
    }
}
