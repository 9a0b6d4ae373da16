package app.talk.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines2.CurrentUserProvider
import app.talk.model.ChatItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.models.json.chat.ChatMessageJson
import ru.pelrotra.talk.models.json.opengraph.Reference
import schedule.ScheduledMessageActionState
import schedule.ScheduledMessagesUiState
import urls.ApiUrls
import users.ConversationUser

/**
 * The scheduled messages of one room (ScheduledMessagesActivity's view model): loads them from the
 * server and deletes, reschedules, edits or sends one, each through the room's schedule URL.
 */
class ScheduleState(val ncApi: NcApi, val currentUserProvider: CurrentUserProvider) : ViewModel() {
    var roomToken: String = ""
    val scheduledMessages = MutableStateFlow<List<ChatMessageJson>>(emptyList())
    val loadState = MutableStateFlow<ScheduledMessagesUiState>(ScheduledMessagesUiState.Loading)
    val rescheduleState = MutableStateFlow<ScheduledMessageActionState>(ScheduledMessageActionState.Idle)
    val editState = MutableStateFlow<ScheduledMessageActionState>(ScheduledMessageActionState.Idle)
    val deleteState = MutableStateFlow<ScheduledMessageActionState>(ScheduledMessageActionState.Idle)
    /** Link previews by message id. */
    val links = MutableStateFlow<Map<String, Reference>>(emptyMap())
    /** Ids of messages scheduled from the chat during this session. */
    val scheduled = MutableStateFlow<Set<Long>>(emptySet())
    /** The thread the user asked to open, if any. */
    val openedThread = MutableStateFlow<Long?>(null)
    /** Messages fetched one at a time (ConversationSuspendLambda kind 6 through ChatLoader), by their key. */
    val chatItems = MutableStateFlow<Map<Long, ChatItem>>(emptyMap())
    /** The current user, once [user] has fetched it. */
    val userState = MutableStateFlow<ConversationUser?>(null)
    /** The schedule loads LinkPreviewLoader pages through. */
    val repository = ScheduleRepository(ncApi, ::user)
    /**
     * What ChatUpdateHandler posts, kind by kind: scheduling a message (0), one message (1), the list (2) and one item
     * (3); each holds an ItemLoadedState/LoadedState or, on failure, an ItemModel/ErrorState.
     */
    @JvmField val scheduleState = sm.x0_2<Any?>(null)
    @JvmField val messagesState = sm.x0_2<Any?>(null)
    @JvmField val listState = sm.x0_2<Any?>(null)
    @JvmField val itemState = sm.x0_2<Any?>(null)

    private suspend fun user(): ConversationUser =
        (withContext(Dispatchers.IO) { currentUserProvider.currentUser().blockingGet() }
            ?: throw IllegalStateException("No current user")).also { userState.value = it }

    private fun messageUrl(user: ConversationUser, message: ChatMessageJson) =
        ApiUrls.scheduledMessageUrl(user.baseUrl, roomToken, message.id)

    /** Fetches the current user the screen waits for (app.effects.TalkScheduleEffect); the screen then loads the list. */
    fun loadUser() {
        viewModelScope.launch {
            try {
                user()
            } catch (e: Exception) {
                loadState.value = ScheduledMessagesUiState.Error(e)
            }
        }
    }

    fun loadScheduledMessages() {
        loadState.value = ScheduledMessagesUiState.Loading
        viewModelScope.launch {
            try {
                val user = user()
                val url = ApiUrls.scheduledMessageUrl(user.baseUrl, roomToken, "").trimEnd('/')
                scheduledMessages.value = ncApi.getScheduledMessages(user.getCredentials(), url).ocs?.data.orEmpty()
                loadState.value = ScheduledMessagesUiState.Success
            } catch (e: Exception) {
                loadState.value = ScheduledMessagesUiState.Error(e)
            }
        }
    }

    private fun runAction(state: MutableStateFlow<ScheduledMessageActionState>, call: suspend (ConversationUser) -> Any?) {
        viewModelScope.launch {
            state.value = try {
                call(user())
                ScheduledMessageActionState.Success
            } catch (e: Exception) {
                ScheduledMessageActionState.Error(e)
            }
        }
    }

    fun deleteScheduledMessage(message: ChatMessageJson) =
        runAction(deleteState) { ncApi.deleteScheduledMessage(it.getCredentials(), messageUrl(it, message)) }

    /** sendAt is in epoch seconds. */
    fun rescheduleMessage(message: ChatMessageJson, sendAt: Long, silent: Boolean) = runAction(rescheduleState) {
        ncApi.updateScheduledMessage(it.getCredentials(), messageUrl(it, message), message.message.orEmpty(), sendAt, silent)
    }

    fun editScheduledMessage(message: ChatMessageJson, text: String) = runAction(editState) {
        val sendAt = (message.sendAt ?: message.timestamp).toLong()
        ncApi.updateScheduledMessage(it.getCredentials(), messageUrl(it, message), text, sendAt, message.silent)
    }

    /** Moves the send time to now; the list reloads on success as after a reschedule. */
    fun sendNow(message: ChatMessageJson) =
        rescheduleMessage(message, System.currentTimeMillis() / 1000, message.silent)

    fun openThread(message: ChatMessageJson) {
        openedThread.value = message.threadId
    }

    fun getParentMessage(message: ChatMessageJson): ChatMessageJson? = message.parentMessage

    fun getReference(message: ChatMessageJson): Reference? = links.value[message.id.toString()]

    fun addScheduled(id: Long, postId: Long?, token: String) {
        scheduled.update { it + id }
    }
}
