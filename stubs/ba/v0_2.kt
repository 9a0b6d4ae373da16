package ba

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

/**
 * An interaction collector merged by kind. Kind 3 counts the presses, hovers and focuses that are
 * in progress (the three counts) and redraws the node (a draw node) when one of them starts or ends.
 */
class v0_2(
    private val presses: kotlin.jvm.internal.w_2,
    private val hovers: kotlin.jvm.internal.w_2,
    private val focuses: kotlin.jvm.internal.w_2,
    private val node: Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind != 3) throw IllegalStateException("kind $kind is not written")
        val before = Triple(presses.s > 0, hovers.s > 0, focuses.s > 0)
        when (value) {
            is PressInteraction.Press -> presses.s++
            is PressInteraction.Release, is PressInteraction.Cancel -> presses.s--
            is HoverInteraction.Enter -> hovers.s++
            is HoverInteraction.Exit -> hovers.s--
            is FocusInteraction.Focus -> focuses.s++
            is FocusInteraction.Unfocus -> focuses.s--
        }
        if (before != Triple(presses.s > 0, hovers.s > 0, focuses.s > 0)) {
            h4.l.k(node)
        }
    }
}
