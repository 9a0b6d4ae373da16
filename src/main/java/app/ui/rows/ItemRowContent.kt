package app.ui.rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The row of [items]' entry at an index (UiEffectLambda kind 3): its text; while [enabled] a tap hands it to [onItem]. */
class ItemRowContent(
    private val items: List<*>,
    private val enabled: Boolean,
    private val onItem: (Any?) -> Any?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        (@Composable {
            Text(item.toString(), Modifier.fillMaxWidth().clickable(enabled) { onItem(item) }.padding(16.dp))
        } as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
