package da

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Library flow collectors merged by kind under one R8 name, over three captured values. Kind 1: AnimatedVisibility's
 * dispose-after-exit state (SuspendTask kind 11): once the transition (second) has exited, the producer (first) takes
 * what the current should-dispose block (third, a State) says for its current and target states; false otherwise.
 */
class k(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) = when (kind) {
        1 -> {
            val transition = second as Transition<Any?>
            val shouldDispose = (third as State<*>).value as (Any?, Any?) -> Any?
            (first as ProduceStateScope<Any?>).value =
                if (value as Boolean) shouldDispose(transition.currentState, transition.targetState) else false
        }
        else -> throw IllegalStateException("kind $kind is not written")
    }
}
