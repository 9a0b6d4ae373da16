package rows

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

import ui.ListItemActions

/** A compiled lazy-list row lambda (scope, index, Composer, changed) picked by [kind]; kind 2 shows the item at the index. */
class RowContentLambda(
    private val items: List<*>,
    private val actions: ListItemActions,
    private val context: Context,
    private val kind: Int,
) : (Any?, Int, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        check(kind == 2) { "RowContentLambda kind $kind" }
        runtime.composeWith(composer) { Text(items[index].toString()) }
    }
}
