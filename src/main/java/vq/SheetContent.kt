package vq

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The sheet body of support.SupportListLambda kind 2 (which nothing in the sources builds): its title. The action,
 * the controller, the two callbacks and the two flags it is handed name no control, so it shows none.
 */
class SheetContent(
    action: dm.Action,
    private val title: String,
    controller: app.background2.ChatController,
    callback: dm.ValueCallback2,
    enabled: Boolean,
    selection: dm.ValueCallback2,
    compact: Boolean,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Column { Text(title) } }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
