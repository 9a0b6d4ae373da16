package ru.pelrotra.talk.chat

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import chat.ChatViewModel
import compat.HostActivity
import messages.ChatMessage
import repository.ConversationsRepositoryImpl
import ru.pelrotra.talk.models.MessageDraft
import ru.pelrotra.talk.models.domain.ConversationModel
import app.util5.enqueueFileUpload
import app.util5.enqueueVoiceMessageUpload
import org.json.JSONObject
import theme.ChatSettingsHolder
import users.ConversationUser
import utils.ApiUtils

/**
 * The chat screen of one conversation (extra KEY_ROOM_TOKEN), for [conversationUser]'s account.
 * The members are the ones its listeners use: the room, thread and account, the bottom panel
 * mode, the keyboard and toolbar state, and the files being uploaded.
 */
class ChatActivity : HostActivity() {

    /** The account the chat is shown for; set before the screen is used. */
    lateinit var conversationUser: ConversationUser

    var roomToken: String = ""

    /** The thread shown, or null for the whole conversation. */
    var threadId: Long? = null

    var currentConversation: ConversationModel? = null

    /** The chat API version asked for (the spreed chat API is v1). */
    val chatApiVersion: Int = 1

    /** The same version, as the room and message URLs take it (app.mail.SuspendActionTask, app.talk.TalkRoomFunctionReference). */
    val apiVersion: Int get() = chatApiVersion

    /** The message the chat scrolls to (a tapped quote's), or null. */
    @JvmField
    val scrollToMessageId: MutableState<Int?> = mutableStateOf(null)

    /** The app settings, where voice message waveforms are kept. */
    private val messageStore by lazy { ru.AppPreferencesImpl(this) }

    fun messageStore(): ru.AppPreferencesImpl = messageStore

    val chatViewModel: ChatViewModel by lazy { ViewModelProvider(this)[ChatViewModel::class.java] }

    /** The Talk server's API (injected), where the pinned message is fetched (PinnedMessageLoader kind 1). */
    lateinit var ncApi: ru.pelrotra.talk.api.NcApi

    fun getApi(): ru.pelrotra.talk.api.NcApi = ncApi

    /** The chat list's adapter, while the list is shown; its [Adapter.items] are the rows (app.chat2.MessageItem). */
    var adapter: Adapter? = null

    class Adapter(@JvmField val items: List<app.chat2.MessageItem>)

    /** The message a reply is being written to, or null (ChatSwipeListener). */
    var pendingReply: String? = null

    fun startReply(messageId: String) {
        pendingReply = messageId
    }

    fun viewModel(): ChatViewModel = chatViewModel

    /** The stored conversations, where the unsent [messageDraft] is kept with the room. */
    lateinit var conversationsRepository: ConversationsRepositoryImpl

    var messageDraft: MessageDraft = MessageDraft()

    /** The chat theming (BaseActivity's viewThemeUtils), as the schedule picker (ComposableWrapper kind 2) takes it. */
    val chatSettings = ChatSettingsHolder()

    /** The Basic authorization of [conversationUser], or null without a login name and token. */
    val credentials: String?
        get() = ApiUtils.getCredentials(conversationUser.username, conversationUser.token)

    /** Which bottom panel shows (0 to 3), set by the panel buttons. */
    @JvmField
    val panelMode: MutableState<Int> = mutableStateOf(0)

    @JvmField
    val keyboardVisible: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val toolbarExpanded: MutableState<Boolean> = mutableStateOf(true)

    /** Paths of the files being uploaded to this conversation. */
    @JvmField
    val uploadingFiles: MutableList<String> = ArrayList()

    /** The files of [uploadingFiles] as the screen shows them; changed only by [refreshUploadingFiles]. */
    @JvmField
    val uploadingFilesState: MutableState<List<String>> = mutableStateOf(emptyList())

    /** The message last picked in one of the message sheets (app.dialogs), for the screen to act on. */
    @JvmField
    val selectedMessage: MutableState<ChatMessage?> = mutableStateOf(null)

    /** The conversation's external signaling server, once the signaling settings are read. */
    var externalSignalingServer: ru.pelrotra.talk.models.ExternalSignalingServer? = null

    /** The connection to [externalSignalingServer]; [signalingSender] sends call messages over it. */
    var signalingConnection: websocket.WebSocketInstance? = null

    var signalingSender: messaging.MessageSender? = null

    /** This user's session in the room, handed to the signaling server's room join (null until the room is joined). */
    var sessionId: String? = null

    /** The Basic authorization, or null for a guest. */
    val credential: String? get() = credentials

    /** Whether the signaling connection is up, and the last message it brought (JSON). */
    @JvmField
    val signalingConnected: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val lastSignalingMessage: MutableState<String?> = mutableStateOf(null)

    val stateListener = websocket.StateListener { connected -> signalingConnected.value = connected }

    val signalingListener = websocket.SignalingListener { message -> lastSignalingMessage.value = message }

    /** The subscriptions the screen holds; they end with it. */
    val disposables = Disposables()

    class Disposables {
        @JvmField
        val listeners: MutableList<disposables.Disposable> = ArrayList()
    }

    override fun onDestroy() {
        disposables.listeners.forEach { it.dispose() }
        disposables.listeners.clear()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomToken = intent.getStringExtra("KEY_ROOM_TOKEN").orEmpty()
    }

    fun conversationUser(): ConversationUser = conversationUser

    fun currentUser(): ConversationUser = conversationUser

    fun roomToken(): String = roomToken

    fun threadId(): Long? = threadId

    fun getHostContext(): Context = this

    /** The context the screen's strings are read from (k1.b_2 case 17). */
    fun resourceContext(): Context = this

    /** The screen's views: [Binding.container] is its content view, where snackbars show (k1.b_2 case 17). */
    val binding: Binding by lazy { Binding(findViewById<android.view.View>(android.R.id.content)!!) }

    class Binding(@JvmField val container: android.view.View) {
        /** The message list, set with [adapter] while the list is shown. */
        lateinit var messagesList: androidx.recyclerview.widget.RecyclerView

        /** The list's two floating buttons, set with [messagesList]. */
        lateinit var cancelButton: android.view.View

        lateinit var sendButton: android.view.View
    }

    /** Whether the message list shows its last message. */
    fun isScrolledToBottom(): Boolean = !binding.messagesList.canScrollVertically(1)

    /** Scrolls the chat to the message [messageId] (of the thread [threadId], null for the whole chat). */
    @Suppress("UNUSED_PARAMETER")
    fun jumpToMessage(messageId: String, threadId: String?) {
        scrollToMessageId.value = messageId.toIntOrNull()
    }

    fun setToolbarExpanded(expanded: Boolean) {
        toolbarExpanded.value = expanded
    }

    /** Opens a downloaded attachment of [message] in another app (app.call.SuspendTask kind 11). */
    fun openDownloadedFile(file: java.io.File, message: chatmodel.ChatMessage) =
        app.files.BrowserScreens.openFile(this, file, java.net.URLConnection.guessContentTypeFromName(file.name))

    /** Uploads each of [files] (file URIs) to this conversation in the background and shares it with [caption]. */
    fun uploadFiles(caption: String, files: List<*>) {
        val metaData = JSONObject().put("caption", caption).toString()
        for (file in files) {
            enqueueFileUpload(file.toString(), roomToken, currentConversation?.displayName.orEmpty(), metaData)
        }
    }

    /** Uploads [fileUri] to [token]'s conversation (this one when null) in the background and shares it, as a voice message or with [caption], in [threadId]. */
    fun uploadFile(fileUri: String, isVoiceMessage: Boolean, caption: String, token: String?, threadId: Long?, conversationName: String) {
        if (isVoiceMessage) return enqueueVoiceMessageUpload(fileUri, token ?: roomToken, conversationName, threadId)
        val meta = JSONObject().apply { if (caption.isNotBlank()) put("caption", caption) }
        if (threadId != null) meta.put("threadId", threadId)
        enqueueFileUpload(fileUri, token ?: roomToken, conversationName, meta.toString())
    }

    /** The cache file a message's attachment is shared to note to self from (app.mail.ChatSendCoroutine). */
    var path: String? = null

    /**
     * Downloads [message]'s attached file (its "path" in [conversationUser]'s cloud files) into the
     * cache folder, off the main thread; then [onDownloaded] runs on the main thread, and the file
     * opens in another app when [openWhenDownloaded]. A failed download is logged and nothing runs.
     */
    fun downloadFileToCache(message: ChatMessage, openWhenDownloaded: Boolean, onDownloaded: () -> Unit) {
        val file = message.fileParameters ?: return
        val target = java.io.File(cacheDir, java.io.File(file["name"].toString()).name)
        val url = app.net.buildDavUrl(conversationUser.baseUrl.orEmpty(), conversationUser.userId.orEmpty(), file["path"].orEmpty())
        val authorization = credentials
        Thread {
            val request = okhttp3.Request.Builder().url(url)
            if (authorization != null) request.header("Authorization", authorization)
            try {
                okhttp3.OkHttpClient().newCall(request.build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) throw java.io.IOException("HTTP ${response.code}")
                    target.outputStream().use { body.byteStream().copyTo(it) }
                }
                runOnUiThread {
                    onDownloaded()
                    if (openWhenDownloaded) {
                        app.files.BrowserScreens.openFile(this, target, java.net.URLConnection.guessContentTypeFromName(target.name))
                    }
                }
            } catch (e: java.io.IOException) {
                android.util.Log.w(TAG, "Downloading ${file["name"]} failed", e)
            }
        }.start()
    }

    /** Opens the chat of [token] once something was shared to it (app.ui7.MultiActionTask kind 16, app.mail.ChatSendCoroutine). */
    fun openConversation(token: String?) {
        if (token != null) app.conversations.ConversationOpener(this, 0).open(token)
    }

    /** The options menu's two items shown only while the chat can be acted on (app.mail.SuspendActionTask kind 1), once the menu is built. */
    var primaryMenuItem: android.view.MenuItem? = null

    var secondaryMenuItem: android.view.MenuItem? = null

    fun isRecordAudioPermissionGranted(): Boolean =
        checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED

    val permissionUtil = PermissionUtil(this)

    /** Whether the media permissions that app.util5.requestMediaPermissions asks for are granted. */
    class PermissionUtil(private val context: Context) {
        fun isFilesPermissionGranted(): Boolean {
            val permissions = when {
                android.os.Build.VERSION.SDK_INT >= 33 ->
                    listOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO")
                android.os.Build.VERSION.SDK_INT > 29 -> listOf("android.permission.READ_EXTERNAL_STORAGE")
                else -> listOf("android.permission.WRITE_EXTERNAL_STORAGE")
            }
            return permissions.all { context.checkSelfPermission(it) == android.content.pm.PackageManager.PERMISSION_GRANTED }
        }
    }

    /** The thread info of this conversation's thread, once loaded (app.call.ChatStateHandler kind 6). */
    var conversationThreadInfo: Any? = null

    fun onMessageSelected(message: ChatMessage) {
        selectedMessage.value = message
    }

    /** A message tapped in the pinned message bar (its unpin, TalkRoomFunctionReference kind 6): the screen acts on it. */
    fun onMessageClicked(message: ChatMessage) = onMessageSelected(message)

    /** The action ([action], e.g. a reply) picked for [message] in one of the message sheets (messages.*). */
    @JvmField
    val messageAction: MutableState<String?> = mutableStateOf(null)

    fun onMessageAction(action: String, message: ChatMessage) {
        messageAction.value = action
        selectedMessage.value = message
    }

    /** The account reacted with [emoji] to [message]: counts it in the message's reactions. */
    fun onReactionAdded(emoji: String, message: ChatMessage) {
        val reactions = message.reactions.orEmpty().toMutableMap()
        reactions[emoji] = (reactions[emoji] ?: 0) + 1
        message.reactions = reactions
        message.reactedSelf = message.reactedSelf.orEmpty() + emoji
    }

    /**
     * The user's own [emoji] reaction to [message] was deleted on the server: the message counts
     * one fewer of it (dropping it at zero) and no longer lists it among the user's reactions.
     */
    fun onReactionDeleted(emoji: String, message: ChatMessage) {
        val reactions = message.reactions.orEmpty().toMutableMap()
        val count = (reactions[emoji] ?: 0) - 1
        if (count > 0) reactions[emoji] = count else reactions.remove(emoji)
        message.reactions = reactions
        message.reactedSelf = message.reactedSelf.orEmpty() - emoji
    }

    companion object {
        @JvmField
        val TAG: String = "ChatActivity"

        /** Shows the bottom panel [mode]; a panel replaces the keyboard. */
        @JvmStatic
        fun setPanelMode(activity: ChatActivity, mode: Int) {
            activity.panelMode.value = mode
            activity.keyboardVisible.value = false
        }

        @JvmStatic
        fun refreshUploadingFiles(activity: ChatActivity) {
            activity.uploadingFilesState.value = activity.uploadingFiles.toList()
        }
    }
}
