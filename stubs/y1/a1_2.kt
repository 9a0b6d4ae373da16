@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y1

import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The pointer-input block of Compose foundation's tapPressTextFieldModifier under its R8 name: a press
 * emits PressInteraction.Press on [interactionSource] (cancelling one still held in [pressed]), its end a
 * Release or a Cancel; a tap runs the latest [onTap].
 */
class a1_2(
    private val scope: CoroutineScope,
    private val pressed: MutableState<Any?>,
    private val interactionSource: MutableInteractionSource?,
    private val onTap: State<*>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapAndPress(
            onPress = { offset ->
                scope.launch {
                    (pressed.value as PressInteraction.Press?)?.let {
                        interactionSource?.emit(PressInteraction.Cancel(it))
                        pressed.value = null
                    }
                    val press = PressInteraction.Press(offset)
                    interactionSource?.emit(press)
                    pressed.value = press
                }
                val success = tryAwaitRelease()
                scope.launch {
                    (pressed.value as PressInteraction.Press?)?.let {
                        interactionSource?.emit(if (success) PressInteraction.Release(it) else PressInteraction.Cancel(it))
                        pressed.value = null
                    }
                }
            },
            onTap = {
                @Suppress("UNCHECKED_CAST")
                (onTap.value as (Any?) -> Any?).invoke(it)
            },
        )
    }
}
