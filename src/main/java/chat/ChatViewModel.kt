@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chat

import androidx.lifecycle.n1_2
import androidx.lifecycle.q0
import api.ApiClient
import app.chat.store.ConversationDao
import app.chat.store.ConversationDaoImpl
import app.talk.state.ChatLoadHandler
import app.shared.SwitchingHolder
import app.talk.state.UiEvent
import coroutines.CoroutinesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import model.ChatItem
import repository.RemoteSource
import ru.AppPreferences
import server.ServerSheetContent

/**
 * The chat screen's view model: [voiceRecordingState] is true while a voice message is recorded;
 * [audioRecorderManager] is the voice recorder (SwitchingHolder kind 21) and [recordingStarted] is
 * signalled once a recording start attempt ends (app.chat3.ChatTask kind 7); [backEvents] and
 * [actionEvents] carry the screen's one-shot events (app.talk.state.ChatErrorHandler kinds 0 and 1).
 */
class ChatViewModel() : n1_2() {
    /**
     * The Talk injector's form (app.di.TalkComponent.createChatRepository): the chat's settings, repositories, stores and
     * a recorder; nothing reads them yet.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        appPreferences: AppPreferences, remoteSource: RemoteSource, offlineRepository: Any, coroutinesRepository: CoroutinesRepository,
        messageStore: Any, apiClient: ApiClient, serverSheetContent: ServerSheetContent, recorder: SwitchingHolder,
    ) : this()

    /** The conversation store the injector sets after building this. */
    var conversationDao: ConversationDao? = null

    val voiceRecordingState = sm.x0_2(false)

    val audioRecorderManager = SwitchingHolder(21)

    val recordingStarted = q0<Boolean>()

    @JvmField val backEvents = q0<UiEvent>()

    @JvmField val actionEvents = q0<UiEvent>()

    /** The action the screen asked for last ([dispatch]); ChatLoadHandler kinds 0, 2 and 3 dispatch it again. */
    @JvmField var pendingAction: UiEvent? = null

    /** The chat list as [load] posts it (ChatLoadHandler kind 1): a ChatListState, or ChatEmptyAction when it failed. */
    @JvmField val chatListState = q0<UiEvent>()

    @JvmField val messageCount = q0<Int>()

    /** The account whose stored conversations [load] lists. */
    var accountId: Long? = null

    /** Keeps [action] as the pending action and posts it to the screen ([actionEvents]). */
    fun dispatch(action: UiEvent?) {
        pendingAction = action
        if (action != null) actionEvents.k(action)
    }

    /** Posts [accountId]'s stored conversations, each time the store changes, to [chatListState] and [messageCount]. */
    suspend fun load() {
        val dao = conversationDao ?: return
        val id = accountId ?: return
        ConversationDaoImpl(dao.preferenceStore.store).getConversations(id)
            .map<List<*>, Any> { pl.m_2(it) }
            .catch { emit(pl.m_2(kotlin.createFailure(it))) }
            .collect(ChatLoadHandler(this, 1))
    }

    /** Dispatches [action], then again for each chat item [items] brings (ChatLoadHandler kind 2). */
    suspend fun handleEvent(action: UiEvent?, items: Flow<ChatItem>?) {
        dispatch(action)
        items?.collect(ChatLoadHandler(this, 2))
    }

    /** Chat items handed over by the chat list (a swipe that starts no reply, ChatSwipeListener). */
    val events = kotlinx.coroutines.channels.Channel<Any?>(kotlinx.coroutines.channels.Channel.BUFFERED)

    companion object {
        @JvmField val TAG: String = ChatViewModel::class.java.simpleName
    }
}
