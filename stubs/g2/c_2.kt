package g2

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Material 3's tooltip hover handler (BasicTooltip's handleGestures block, private there) under its R8 name:
 * a mouse entering the anchor shows the tooltip, leaving it dismisses it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class c_2(private val scope: CoroutineScope, private val state: TooltipState, completion: Any?) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(pointerScope: AwaitPointerEventScope) {
        while (true) {
            val event = (pointerScope as b4.s0_2).b(PointerEventPass.Main)
            if (event.changes[0].type == PointerType.Mouse) {
                when (event.type) {
                    PointerEventType.Enter -> scope.launch { state.show(MutatePriority.UserInput) }
                    PointerEventType.Exit -> state.dismiss()
                }
            }
        }
    }
}
