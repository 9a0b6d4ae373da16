package app.ui7

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ru.pelrotra.talk.models.json.status.Status
import runtime.composeWith
import users.ConversationUser
import users.User

/**
 * The account menu's parts (the same object app.ui.compose2.ScreenLambda reads as profile.ProfileComponents):
 * the signed-in [user], its [status], the accounts ([items]; the user's own is not listed) and whether one can
 * be added. ContentLambda draws it through DelegatingLambda kind 0. BackgroundWorkCoroutine kind 3 refreshes
 * each active account's invitations and the status through the [userManager] and the two view models.
 */
class CallParams(
    private val user: ConversationUser,
    accounts: List<ConversationUser>,
    status: Status?,
    private val canAddAccount: Boolean,
    val userManager: app.search.UserManager,
    val invitationsViewModel: app.invitation.InvitationViewModel,
    val statusViewModel: status.StatusViewModel,
) {
    @JvmField
    val items = f3.t_2<ConversationUser>().apply { addAll(accounts) }
    private val status = mutableStateOf(status)

    /** The menu, shown while [state] is not true; status buttons only where the server has user_status. */
    @Suppress("UNCHECKED_CAST")
    fun Content(state: t2.d1_2, activity: Activity, composer: Composer, changed: Int) = composeWith(composer) {
        val canAdd = remember { mutableStateOf(canAddAccount) }
        val body = DelegatingLambda(
            state, p2.w0_2(MaterialTheme.colorScheme), user, status as t2.u0_2<*>,
            user.capabilities?.userStatusCapability?.enabled == true, this, activity, LocalContext.current,
            canAdd as t2.u0_2<*>,
        )
        (body as (Composer, Int) -> Unit).invoke(currentComposer, 1)
    }

    /** An account's name and server; a tap closes the menu ([onDismiss]). */
    fun userCard(user: User, activity: Activity, onDismiss: () -> Any?, composer: Composer, changed: Int) = composeWith(composer) {
        Column(Modifier.fillMaxWidth().clickable { onDismiss() }.padding(16.dp)) {
            Text(user.displayName ?: user.username.orEmpty())
            user.baseUrl?.let { Text(it) }
        }
    }

    /** The user's status: its icon and message, or its kind when it has no message. */
    fun statusRow(modifier: Modifier, status: Status, context: Context, composer: Composer, changed: Int) = composeWith(composer) {
        Text(listOfNotNull(status.icon, status.message ?: status.status).joinToString(" "), modifier)
    }

    companion object {
        @JvmField
        val TAG: String = CallParams::class.java.simpleName
    }
}
