package ru.pelrotra.talk.invitation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.coroutines.InvitationData
import app.di.TalkApplication
import app.contact.ViewModelFactory
import app.invitation.InvitationViewModel
import app.invitation.SetOption
import app.talk.ui.InvitationResponse
import app.talk.ui.TalkLambdaDispatcher
import compat.HostActivity
import invitation.InvitationHandled
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.torvanex.pelrotra.mobile.R
import users.ConversationUser

/** Talk's pending invitations screen; its back button goes back (ActionClickListener kind 3). */
class InvitationsActivity : HostActivity() {
    /** The Talk injector's view-model factory, which builds [InvitationViewModel]. */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /** The account whose invitations are answered (TalkLambdaDispatcher kind 0). */
    lateinit var currentUser: ConversationUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injector fills viewModelFactory and currentUser; the !! throws if sharedApplication is null.
        TalkApplication.sharedApplication!!.componentApplication.inject(this)
        val viewModel = getViewModel()
        // An answered invitation (CallbackHolder kind 10) leaves the server's list, which is fetched again.
        viewModel.invitationState.observe(this) { if (it is InvitationHandled) lifecycleScope.launch { viewModel.load(currentUser) } }
        lifecycleScope.launch { viewModel.load(currentUser) }
        val answer = TalkLambdaDispatcher(0, this)
        setContent { InvitationList(viewModel, answer) }
    }

    /**
     * The fetched invitations, a row each: the room, who invited from which server, and the accept and reject buttons
     * that hand the invitation to [answer] (as InvitationAdapter's rows do).
     */
    @Composable
    private fun InvitationList(viewModel: InvitationViewModel, answer: TalkLambdaDispatcher) {
        val state by viewModel.state.collectAsState()
        @Suppress("UNCHECKED_CAST")
        val invitations = ((state as? SetOption)?.items ?: emptyList<InvitationData>()) as List<InvitationData>
        LazyColumn(modifier = Modifier.fillMaxSize().padding(8.dp)) {
            items(invitations) { invitation ->
                Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(invitation.roomName.orEmpty(), fontSize = 16.sp)
                        Text(
                            stringResource(R.string.nc_federation_invited_to_room, invitation.inviterDisplayName.orEmpty(), invitation.remoteServerUrl.orEmpty()),
                            fontSize = 12.sp
                        )
                    }
                    TextButton(onClick = { answer(invitation, InvitationResponse.ACCEPT) }) { Text(stringResource(R.string.call_action_accept)) }
                    TextButton(onClick = { answer(invitation, InvitationResponse.REJECT) }) { Text(stringResource(R.string.call_action_decline)) }
                }
            }
        }
    }

    private val invitationViewModel: InvitationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[InvitationViewModel::class.java]
    }

    fun getViewModel(): InvitationViewModel = invitationViewModel
}
