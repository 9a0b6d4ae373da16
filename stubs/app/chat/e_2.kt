package app.chat

import android.view.View
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult

/**
 * Compose's DisposableEffect results under an R8 name (app.lambdas.LambdaDispatch), [kind] picking the dispose: 9 ends
 * an access of WindowInsetsHolder [first] from view [second], 12 puts key [second] back among LazySaveableStateHolder
 * [first]'s composed keys, 13 ends the interaction held in state [first] on interaction source [second].
 */
class e_2(private val kind: Int, private val first: Any?, private val second: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            9 -> {
                val holder = first as q1.h2_2
                holder.u--
                if (holder.u == 0) (second as View).removeOnAttachStateChangeListener(holder.v)
            }
            12 -> (first as u1.v0_2).Y.k(second)
            else -> {
                val state = first as t2.u0_2<Any?>
                val end = when (val started = state.value) {
                    is PressInteraction.Press -> PressInteraction.Cancel(started)
                    is HoverInteraction.Enter -> HoverInteraction.Exit(started)
                    is FocusInteraction.Focus -> FocusInteraction.Unfocus(started)
                    else -> null
                }
                if (end != null) (second as o1.i_2).b(end)
                state.value = null
            }
        }
    }
}
