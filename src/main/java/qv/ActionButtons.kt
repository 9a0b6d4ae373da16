package qv

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import runtime.composeWith

/**
 * A pair of buttons in EmptySlots.bottomActions' argument order (app.ui7.ActionLambda's other kind): [first] and
 * [second] run on their button's click, [enabled] enables both. The code gives them no labels.
 */
object ActionButtons {
    @JvmStatic
    fun show(changed: Int, composer: Composer, first: dm.a_2, second: dm.a_2, enabled: Boolean) = composeWith(composer) {
        Row {
            TextButton(onClick = { first.a() }, enabled = enabled) {}
            TextButton(onClick = { second.a() }, enabled = enabled) {}
        }
    }
}
