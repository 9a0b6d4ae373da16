package chat

import androidx.lifecycle.n1_2
import androidx.lifecycle.q0
import api.ApiClient
import app.chat.store.ConversationDao
import app.shared.SwitchingHolder
import app.talk.state.UiEvent
import coroutines.CoroutinesRepository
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
     * a recorder; only [apiClient] is read (viewmodels.ChatViewModelAction).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        appPreferences: AppPreferences, remoteSource: RemoteSource, offlineRepository: Any, coroutinesRepository: CoroutinesRepository,
        messageStore: Any, apiClient: ApiClient, serverSheetContent: ServerSheetContent, recorder: SwitchingHolder,
    ) : this() {
        this.apiClient = apiClient
    }

    /** The Talk API client from the injector, or null for a view model built without it. */
    var apiClient: ApiClient? = null

    /** The conversation store the injector sets after building this. */
    var conversationDao: ConversationDao? = null

    val voiceRecordingState = sm.x0_2(false)

    val audioRecorderManager = SwitchingHolder(21)

    val recordingStarted = q0<Boolean>()

    @JvmField val backEvents = q0<UiEvent>()

    @JvmField val actionEvents = q0<UiEvent>()

    /** Chat items handed over by the chat list (a swipe that starts no reply, ChatSwipeListener). */
    val events = kotlinx.coroutines.channels.Channel<Any?>(kotlinx.coroutines.channels.Channel.BUFFERED)

    companion object {
        @JvmField val TAG: String = ChatViewModel::class.java.simpleName
    }
}
