package app.ui7

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.content.w0_2
import app.functions.Action
import ru.pelrotra.talk.models.json.status.Status
import status.StatusState

/** Shared pieces of the status and time-picker sheets. */
object EventAction {
    /** The time picker's confirm button text (ComposeSwitchLambda kind 2). */
    @JvmField
    val confirmButtonLabel: @Composable RowScope.() -> Unit = { Text("ОК") }

    /**
     * The user-status sheet for compiled callers (ComposeSwitchLambda kind 1): the server's online
     * state, the shown status's icon and message, the sheet's own content, and a close button.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun StatusContent(
        statusState: StatusState, status: Status, onDismiss: Action, colors: w0_2, content: b3.j_2, context: Context,
        composer: Composer, changed: Int
    ) = (@Composable {
        Column(Modifier.fillMaxWidth().background(colors.scheme.surface).padding(16.dp)) {
            Text(statusState.status.ocs?.data?.status ?: status.status.orEmpty())
            Text(listOfNotNull(status.icon, status.message).joinToString(" "))
            content.invoke(currentComposer, 0)
            TextButton({ onDismiss.invoke() }, Modifier.align(Alignment.End)) { Text("Закрыть") }
        }
    } as (Composer, Int) -> Unit)(composer, changed)
}
