package actions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.compose2.ActionItem
import runtime.composeWith

/** A group of the actions panel's tiles (SwitchLambda kind 6 draws each). */
class ActionGroup(val actions: List<ActionItem>)

object ActionButtons {
    /** An action's label. */
    @JvmStatic
    fun WeatherActionButton(item: ActionItem, composer: Composer, changed: Int) = composeWith(composer) { Text(item.label) }
}
