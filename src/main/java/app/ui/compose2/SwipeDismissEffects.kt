package app.ui.compose2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier

/**
 * The DisposableEffect of [SwipeDismiss]: while [visible], [onDismiss] stands in [state]'s list,
 * so that a swipe dismisses the overlay shown last instead of the box.
 */
@Suppress("UNUSED_PARAMETER")
class DismissEffect(
    private val visible: Boolean,
    private val state: StateHolder,
    private val onDismiss: () -> Any?,
    kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (visible) {
            state.list.add(onDismiss)
        }
        return scope.onDispose { state.list.remove(onDismiss) }
    }
}

/** The content of [SwipeDismissBox]: [content] in a box that a swipe dismisses. */
@Suppress("UNUSED_PARAMETER")
class SwipeDismissContent(
    private val modifier: Modifier,
    private val onSwipeDismiss: () -> Unit,
    private val state: StateHolder,
    private val content: b3.j_2,
    kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val dismiss = {
            val overlay = state.list.lastOrNull() as (() -> Any?)?
            (overlay ?: onSwipeDismiss)()
        }
        val body: (BoxScope, Composer, Int) -> Any? = { _, c, _ -> content.invoke(c, 0) }
        q1.d_2.a(swipeToDismiss(modifier, dismiss, true, 3), null, false, body, composer, 0, 2)
    }
}
