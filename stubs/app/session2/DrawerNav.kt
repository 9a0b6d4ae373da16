package app.session2

import androidx.compose.material3.TooltipBox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.compose.content.FieldStyle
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
}
