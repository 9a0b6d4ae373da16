package k1

import androidx.compose.foundation.interaction.PressInteraction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** AbstractClickableNode's launched cancel (kinds 0, key press, and 1, pointer press): emits Cancel of [press] to the node's source. */
class f_2(
    private val node: h_2,
    private val press: PressInteraction.Press,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.q0?.emit(PressInteraction.Cancel(press))
    }
}
