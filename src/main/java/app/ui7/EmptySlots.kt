@file:JvmName("EmptySlots")

package app.ui7

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.compose2.ActionButtonContent
import ru.pelrotra.talk.models.json.status.Status
import runtime.composeWith
import users.ConversationUser

/*
 * The account menu: a dialog over the signed-in [ConversationUser] with its status row, the two status
 * dialogs' buttons, the other accounts (each drawn by the user card slot) and the add-account and settings
 * buttons. Every action sets [state] to true (SetTrueAction, ShowStatusAction, ActivityLauncher), which
 * closes the dialog.
 */

/** DelegatingLambda kind 0's call: [screen] with its colour scheme and slots under the types screen takes. */
fun Content(
    state: t2.d1_2, colors: p2.w0_2, user: ConversationUser, status: Status?, statusEnabled: Boolean, canAddAccount: Boolean,
    accounts: f3.t_2<*>, onDismiss: dm.a_2, onOnlineStatus: dm.a_2, onStatusMessage: dm.a_2, onAddAccount: dm.a_2,
    onSettings: dm.a_2, userCard: b3.j_2, statusRow: b3.j_2, context: Context, composer: Composer, changed: Int,
) = screen(
    state, app.compose.content.w0_2(colors.scheme), user, status, statusEnabled, canAddAccount, accounts, onDismiss,
    onOnlineStatus, onStatusMessage, onAddAccount, onSettings, app.dispatch.j_2(userCard), app.dispatch.j_2(statusRow), context,
    composer, changed,
)

/** The dialog, shown while [state] is not true; ChatContentLambda kind 0 draws its card (one changed int, as its callers pass). */
@Suppress("UNCHECKED_CAST")
fun screen(
    state: t2.d1_2, colors: app.compose.content.w0_2, user: ConversationUser, status: Status?, statusEnabled: Boolean,
    canAddAccount: Boolean, accounts: List<*>, onDismiss: dm.a_2, onOnlineStatus: dm.a_2, onStatusMessage: dm.a_2,
    onAddAccount: dm.a_2, onSettings: dm.a_2, userCard: app.dispatch.j_2, statusRow: app.dispatch.j_2, context: Context,
    composer: Composer, changed: Int,
) = composeWith(composer) {
    if (state.value != true) Dialog(onDismissRequest = { onDismiss.a() }) {
        val card = ChatContentLambda(
            user, status, onDismiss, p2.w0_2(colors.scheme), statusRow, context, statusEnabled, onOnlineStatus,
            onStatusMessage, accounts, userCard, onAddAccount, onSettings, canAddAccount, 0,
        )
        (card as (Composer, Int) -> Unit).invoke(currentComposer, 0)
    }
}

/** The signed-in user's name with a close button, and its status row (the status slot takes a Modifier). */
@Composable
fun statusHeader(user: ConversationUser, status: Status?, onDismiss: dm.a_2, colors: p2.w0_2, statusRow: b3.j_2, context: Context) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(user.displayName ?: user.username.orEmpty(), Modifier.weight(1f))
            IconButton(onClick = { onDismiss.a() }) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
        if (status != null) statusRow.b(Modifier, currentComposer, 6)
    }
}

/** The online status and status message buttons. */
@Composable
fun expandedActions(onOnlineStatus: dm.a_2, onStatusMessage: dm.a_2) {
    Row(Modifier.padding(horizontal = 8.dp)) {
        TextButton(onClick = { onOnlineStatus.a() }) { ActionButtonContent(2)(this) }
        TextButton(onClick = { onStatusMessage.a() }) { ActionButtonContent(3)(this) }
    }
}

/** The add-account (enabled by [canAddAccount]) and settings buttons, in ActionLambda kind 0's argument order. */
fun bottomActions(changed: Int, composer: Composer, onAddAccount: dm.a_2, onSettings: dm.a_2, canAddAccount: Boolean) = composeWith(composer) {
    Column {
        TextButton(onClick = { onAddAccount.a() }, enabled = canAddAccount) { ActionButtonContent(4)(this) }
        TextButton(onClick = { onSettings.a() }) { ActionButtonContent(5)(this) }
    }
}
