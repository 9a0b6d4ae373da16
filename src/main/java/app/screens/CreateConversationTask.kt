package app.screens

import android.util.Log
import app.conversations.ConversationOpener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import roomcreation.RoomCreated
import roomcreation.RoomCreationFailed
import roomcreation.RoomViewModel
import ru.pelrotra.talk.conversationinfo.CreateRoomRequest
import ru.pelrotra.talk.models.json.autocomplete.AutocompleteUser
import kotlin.coroutines.Continuation

/**
 * Creates the conversation from the creation form (ChatTask kind 16): [conversationType] 0 is a
 * group conversation, 1 a public one and 2 a public one with the form's password. The selected
 * participants are added, the outcome goes to createRoomState and the new conversation is opened.
 */
class CreateConversationTask(
    private val viewModel: CreateConversationViewModel,
    private val conversationName: String,
    private val url: String,
    private val participants: Set<*>,
    private val conversationType: Int,
    private val opener: ConversationOpener,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val credentials = viewModel.currentUser.getCredentials()
        try {
            val overall = withContext(Dispatchers.IO) {
                val request = CreateRoomRequest(if (conversationType == 0) 2 else 3, conversationName)
                val created = viewModel.repository.createRoom(credentials.orEmpty(), url, request)
                val roomUrl = url + "/" + created.ocs?.data?.token
                for (participant in participants) {
                    val user = participant as AutocompleteUser
                    viewModel.repository.addParticipant(credentials, roomUrl, user.id.orEmpty(), user.source)
                }
                if (conversationType == 2) {
                    viewModel.repository.setPassword(credentials, roomUrl, viewModel.passwordState.value)
                }
                created
            }
            viewModel.createRoomState.k(RoomCreated(overall))
            overall.ocs?.data?.token?.let { opener.open(it) }
        } catch (e: Exception) {
            Log.e(RoomViewModel.TAG, "Failed to create room", e)
            viewModel.createRoomState.k(RoomCreationFailed(e))
        }
    }
}
