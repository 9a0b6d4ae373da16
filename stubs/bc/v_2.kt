package bc

import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Material 3's tooltip coroutine under its R8 name; kind 8 dismisses the tooltip (app.chat3.ChatTask kind 6). */
class v_2(
    private val kind: Int,
    private val state: TooltipState,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.dismiss()
    }
}
