@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chat

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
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
import app.chat3.ChatTask
import app.util5.enqueueVoiceMessageUpload
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import repository.RemoteSource
import ru.AppPreferences
import ru.pelrotra.talk.models.domain.ConversationModel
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

    /** The client the share to note to self sends through (app.mail.ChatSendCoroutine reads it as repository.ChatRepository). */
    val chatRepository: ApiClient? get() = apiClient

    /**
     * The conversation at [url] (a room URL, such as the account's note to self), read with
     * [credentials]; null without a client, when the request fails or the reply holds no room.
     */
    suspend fun fetchConversation(credentials: String, url: String): ConversationModel? {
        val api = apiClient ?: return null
        val room = runCatching { api.ncApi.getRoom(credentials, url) }.getOrNull()?.ocs?.data ?: return null
        return ConversationModel().also {
            it.token = room.token
            it.name = room.name
            it.displayName = room.displayName
        }
    }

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

    /** True while a voice message is recorded, and while that recording is locked (kept on when the finger lifts). */
    val isVoiceRecordingInProgress = q0(false)

    val isVoiceRecordingLocked = q0(false)

    /** How far the finger moved up over the record button, toward locking the recording. */
    val voiceRecordingLockOffset = q0(0f)

    /** Runs the recorder's start and stop one at a time, off the main thread. */
    val audioRecorder = RecorderQueue()

    /** Starts recording a voice message for [conversation] (app.chat3.ChatTask kind 7). */
    fun startAudioRecording(context: Context, conversation: ConversationModel) {
        isVoiceRecordingInProgress.i(true)
        ChatTask(this, context, conversation, 7).invoke()
    }

    /** Stops the recording and throws the file away. */
    fun stopAndDiscardAudioRecording() {
        audioRecorderManager.releaseRecorder()
        File(audioRecorderManager.second as String).delete()
        isVoiceRecordingInProgress.i(false)
        isVoiceRecordingLocked.i(false)
    }

    /** Stops the recording and uploads it to the conversation [roomToken] as a voice message. */
    fun stopAndSendAudioRecording(roomToken: String, threadId: Long?, conversationName: String) {
        audioRecorderManager.releaseRecorder()
        enqueueVoiceMessageUpload(Uri.fromFile(File(audioRecorderManager.second as String)).toString(), roomToken, conversationName, threadId)
        isVoiceRecordingInProgress.i(false)
        isVoiceRecordingLocked.i(false)
    }

    /** The same queue, as the locked recording panel (app.chat3.VoicePlayClickListener) names it. */
    val recordingQueue: RecorderQueue get() = audioRecorder

    /** True while the recording's preview plays (app.chat3.ClickHandler); its player runs on [playerQueue]. */
    val isPlaying = q0(false)

    private val previewQueue = RecorderQueue()

    private var previewPlayer: MediaPlayer? = null

    fun playerQueue(): RecorderQueue = previewQueue

    /** Plays the recording (resumes a paused preview). */
    fun startPlayback() {
        try {
            val player = previewPlayer ?: MediaPlayer().also {
                previewPlayer = it
                it.setDataSource(audioRecorderManager.second as String)
                it.setOnCompletionListener { isPlaying.i(false) }
                it.prepare()
            }
            player.start()
            isPlaying.i(true)
        } catch (e: Exception) {
            // The recording may still be closing on the recorder's queue: no preview this time.
            stopPlayback()
        }
    }

    fun pausePlayback() {
        previewPlayer?.pause()
        isPlaying.i(false)
    }

    fun stopPlayback() {
        previewPlayer?.release()
        previewPlayer = null
        isPlaying.i(false)
    }

    /** The locked recording panel's delete: the preview stops and the recording is thrown away. */
    fun discardRecording() {
        stopPlayback()
        stopAndDiscardAudioRecording()
    }

    /** The locked recording panel's send: the preview stops and the recording goes to [token] (the upload needs no [apiVersion]). */
    fun sendVoiceMessage(token: String, @Suppress("UNUSED_PARAMETER") apiVersion: Int, conversationName: String) {
        stopPlayback()
        stopAndSendAudioRecording(token, null, conversationName)
    }

    /** Runs tasks one at a time, in order, off the main thread; with clearPending the tasks not yet started are dropped first. */
    class RecorderQueue {
        // Its one thread ends when idle, so a closed chat screen's queues hold no threads.
        private val executor = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, LinkedBlockingQueue()).apply { allowCoreThreadTimeOut(true) }

        fun enqueue(task: () -> Any?, clearPending: Boolean) {
            if (clearPending) executor.queue.clear()
            executor.execute { task() }
        }

        fun i(task: () -> Any?, clearPending: Boolean) = enqueue(task, clearPending)
    }

    companion object {
        @JvmField val TAG: String = ChatViewModel::class.java.simpleName
    }
}
