package app.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.dispatch.ComposableLambda3
import runtime.composeWith

/** Menu composables that app.dispatch.ComposableLambda (kinds 15, 16) restarts, in compiled form. */
object MenuGroup {
    /** The item's row; a tap hands the item to onSelect. */
    fun MenuRow(modifier: Modifier, item: MenuItem, onSelect: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            Box(modifier) { MenuItemRow(item.copy(onClick = { onSelect(item) })) }
        }

    /** The item's row as a heading over content. */
    fun MenuSection(item: MenuItem, modifier: Modifier, content: ComposableLambda3, composer: Composer, changed: Int) =
        composeWith(composer) {
            Column(modifier) {
                MenuItemRow(item)
                content.Render(0, currentComposer)
            }
        }
}
