package app.session2

import androidx.compose.material3.TooltipBox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.compose.content.FieldStyle
import app.compose.content.NavGraph
import app.dispatch.ComposableLambda3
import app.runtime.StateHolder
import app.dispatch.ComposableSlot
import i5.InputValue
import runtime.composeWith

/** Material 3 TooltipBox under an invented name: render(positionProvider, tooltip, state, content) in compiled form. */
object DrawerNav {
    @JvmStatic
    fun render(positionProvider: InputValue, tooltip: ComposableSlot, state: FieldStyle, content: ComposableSlot, composer: Composer, changed: Int) =
        composeWith(composer) {
            TooltipBox(positionProvider, { tooltip.b(this, currentComposer, 0) }, state) { content.invoke(currentComposer, 0) }
        }

    /** The tooltip's popup content, shown while state is visible (app.dispatch.ComposableLambda kind 24). */
    @JvmStatic
    fun Drawer(state: NavGraph, holder: StateHolder, content: ComposableLambda3, composer: Composer, changed: Int) =
        composeWith(composer) {
            if (state.isVisible.value) content.Render(0, currentComposer)
        }
}
