/*
 * A single class acts as the body of many suspending lambdas, and `invoke` picks one body by the
 * `kind` passed at construction. The constructor values `arg1`..`arg4` and `resumeLabel` hold each
 * body's inputs. The invocation argument is used as a `CoroutineScope`, a `FlowCollector` or a
 * `PointerScope`, depending on the body. The bodies cover: room and conversation creation in view
 * models; database transaction contexts and table-invalidation flows; binding parent-message
 * previews in chat view holders; anchored-state animation; text classification; search
 * suggestions; worker foreground notifications; mail cache and folder sync; audio waveform
 * extraction; scroll capture; and sharing or deleting chat messages. Fields are never reassigned,
 * so bodies share no state with each other except through the objects they are given.
 */
package androidx.lifecycle

import accounts.Account
import anchors.AnchorConfig
import anchors.AnchorLambda
import anchors.AnchorSpec
import anchors.AnchoredState
import android.content.Context
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.os.SystemClock
import android.util.Log
import android.view.ScrollCaptureSession
import android.view.View
import android.view.textclassifier.TextClassifier
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.IntRect
import androidx.concurrent.futures.await
import androidx.emoji2.widget.EmojiTextView
import network.RetrofitChatNetwork as ChatNetworkImpl
import chat.ChatMessageRepository as ChatRepositoryImpl
import chatholders.IncomingTextHolder
import chatholders.OutgoingLocationHolder
import chatholders.OutgoingTextHolder
import chatholders.OutgoingVoiceHolder
import chatholders.ParentMessageLoader
import chatholders.ParentMessageTask
import chatui.ChatClickListener
import chatui.ChatCollector
import chatui.ChatHost
import chatui.ChatTask
import chatviewmodel.ChatMessageViewModel
import chatviewmodel.IgnoringCollector
import colors.DynamicColorProvider
import colorutils.ColorTools
import conversations.Conversation
import conversations.ConversationEvent
import conversations.ConversationLambda
import app.calendar.CalendarUiState as ConversationsUiState
import app.calendar.CalendarViewModel as ConversationsViewModel
import conversations.FrameCallbackLambda
import database.BackgroundLambda
import database.CollectorLambda
import database.Database
import database.TableObserver
import database.TaskExecutor
import database.TransactionElement
import dbcontext.DatabaseContexts
import editor.OpenedFile as EditorSession
import app.files.FilesUiState as SearchUiState
import app.cloud.api.CloudApi
import app.files.FilesViewModel as SearchViewModel
import app.account.SessionExpiredException as OfflineException
import foldersync.FolderSyncLambda
import foreground.ForegroundLog
import foreground.ForegroundUpdater
import foregroundtasks.SetForegroundTask
import futurelaunch.FutureLauncher
import gestures.GestureConfig
import gestures.GestureLambda
import gestures.GestureState
import graphics.BoundsConversions
import imageloading.DefaultImageLoader
import imageloading.ImageLoaders
import imagerequests.ImageRequestBuilder
import imagerequests.RequestLambda
import input.AnimationPolicy
import input.PointerScope
import jobs.JobHolder
import layouts.LayoutTarget
import app.mail.MailCache
import app.mail.MailFolder
import app.mail.MailMessage
import mail.MailObserver
import app.mail.MailUiState
import app.mail.MailViewModel
import mail.MessageUpdate
import mail.StateReader
import mailsync.MailSyncService
import messages.ChatMessage
import numbers.NumberConversions
import support.SupportConfig as Preview
import support.SupportUiState as PreviewUiState
import support.SupportViewModel as PreviewViewModel
import roomcreation.RoomActionDone
import roomcreation.RoomActionFailed
import roomcreation.RoomCreated
import roomcreation.RoomCreationFailed
import roomcreation.RoomViewModel
import ru.AppPreferencesImpl as MessageStoreImpl
import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.conversationinfo.CreateRoomRequest
import ru.pelrotra.talk.models.json.conversations.RoomOverall
import ru.pelrotra.talk.models.json.generic.GenericOverall
import ru.torvanex.pelrotra.mobile.OfficeEditorActivity
import ru.torvanex.pelrotra.mobile.R
import scales.ScaleLambda
import scrollcapture.ScrollCaptureHandler
import snapshots.MutableObservableState
import snapshots.ObservableState
import snapshots.Snapshots
import textclassification.TextClassifierHolder
import theming.PlatformTheming
import users.User
import utils.ApiUtils
import utils.WaveformDecoderCallback
import utils.Waveforms
import work.BackgroundWorker
import work.NotificationInfo
import work.WorkLogger
import workawait.WorkerAwait
import workspec.WorkDefinition

import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Bodies of several suspending lambdas; [kind] selects the body and the invocation
 * argument is the lambda's receiver.
 */
class w0_2(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val resumeLabel: Int,
) : suspend (Any?) -> Any? {

    /** Kinds 14 and 19 (SuspendTask, TaskSuspendLambda): the first value goes to arg4, the others to arg1..arg3. */
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, continuation: Continuation<*>?, kind: Int) :
        this(kind = kind, arg1 = b, arg2 = c, arg3 = d, arg4 = a, resumeLabel = 0)

    /** Kind 22 (SuspendTask): folders, view model and account. */
    constructor(a: Any?, b: Any?, c: Any?, continuation: Continuation<*>?, kind: Int) :
        this(kind = kind, arg1 = a, arg2 = b, arg3 = c, arg4 = null, resumeLabel = 0)

    /** Kind 11 (the calendar's "create a Talk conversation" action): the room type rides in resumeLabel. */
    constructor(roomType: Int, account: Any?, viewModel: Any?, name: String, continuation: Continuation<*>?) :
        this(kind = 11, arg1 = viewModel, arg2 = account, arg3 = name, arg4 = null, resumeLabel = roomType)

    /**
     * Branches are chosen only by `kind`, and any value outside 0..28 falls into the `else`
     * branch, which shares a chat message. Kinds 13, 17 and 19 return their body's result. Every
     * other branch discards its result and reaches the final `return Unit`.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            // While the nested scope runs, the `Mutex` in `arg3` stays locked, so invocations that
            // share that mutex run their scopes one after another rather than overlapping.
            0 -> {
                (arg3 as Mutex).withLock {
                    coroutineScope(c_2(4, arg2, null) as suspend CoroutineScope.() -> Any?)
                }
            }
            // `Dispatchers.Main.immediate` runs the block at once, without a redispatch, when the
            // caller is already on the main thread. The caller's own scope is passed into the
            // block as one of its arguments.
            1 -> {
                withContext(
                    Dispatchers.Main.immediate,
                    y0_2(arg2 as x_2, arg3 as w_2, receiver as CoroutineScope, arg1 as Function2<*, *, *>, null)
                        as suspend CoroutineScope.() -> Any?
                )
            }
            // Creates a room from two strings and a `CreateRoomRequest`. The outcome goes to
            // `createRoomState.k` wrapped in `RoomCreated` or `RoomCreationFailed`, so callers get
            // a state value instead of a thrown `Exception`.
            2 -> {
                val viewModel = arg4 as RoomViewModel
                val createRoomState = viewModel.createRoomState
                try {
                    val overall: RoomOverall =
                        viewModel.repository.createRoom(arg1 as String, arg2 as String, arg3 as CreateRoomRequest)
                    createRoomState.k(RoomCreated(overall))
                } catch (e: Exception) {
                    // Only this creation path logs the failure. The update path in kind 3 reports
                    // the failure without logging it.
                    Log.e(RoomViewModel.TAG, "Failed to create room", e)
                    createRoomState.k(RoomCreationFailed(e))
                }
            }
            // Same shape as kind 2, but `updateRoom` returns nothing, so success is reported as
            // the `RoomActionDone` object and any `Exception` as `RoomActionFailed`.
            3 -> {
                val viewModel = arg4 as RoomViewModel
                val roomActionState = viewModel.roomActionState
                try {
                    viewModel.repository.updateRoom(arg1 as User, arg2 as String, arg3 as String)
                    roomActionState.k(RoomActionDone)
                } catch (e: Exception) {
                    roomActionState.k(RoomActionFailed(e))
                }
            }
            4 -> {
                // The `!!` requires the receiver scope to carry a dispatcher. The transaction then
                // reuses that same interceptor, so the block stays on whatever thread or
                // dispatcher the scope already had.
                val interceptor = (receiver as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val database = arg1 as Database
                // The `TransactionElement` is built from the interceptor, so the context records
                // which dispatcher owns the transaction.
                val transactionContext = interceptor + TransactionElement(interceptor)
                // `asContextElement` sets the database's thread-local to the transaction context
                // whenever a coroutine in this context resumes, and restores it when the coroutine
                // suspends. Code on that thread can then find the active transaction.
                val context = transactionContext + database.transactionContextLocal.asContextElement(transactionContext)
                val continuation = arg2 as CancellableContinuation<Any?>
                // The block's result resumes the `CancellableContinuation` in `arg2`. If the block
                // throws, the exception leaves `invoke` and this code never resumes the
                // continuation.
                continuation.resume(withContext(context, arg3 as suspend CoroutineScope.() -> Any?))
            }
            // Emits into the receiver collector for the table ids in `arg2` and table names in
            // `arg3`, driven by the tracker's `invalidations` flow.
            5 -> {
                val tableIds = arg2 as IntArray
                val tracker = arg1 as TableObserver
                val collector = receiver as FlowCollector<Any?>
                // Only when `onAdded` reports true does a sync run on the database's own coroutine
                // context before collection starts.
                if (tracker.tableTracker.onAdded(tableIds)) {
                    val context = DatabaseContexts.coroutineContextFor(tracker.database, false)
                    withContext(context, b_2(2, tracker, null) as suspend CoroutineScope.() -> Any?)
                }
                // `lastValue` starts as a null `Ref` and is handed to the collector lambda, which
                // can keep a value across emissions.
                try {
                    val lastValue = Ref.ObjectRef<Any?>()
                    tracker.invalidations.collect(
                        CollectorLambda(lastValue, collector, arg3 as Array<String>, tableIds, 0)
                    )
                } finally {
                    // The `finally` undoes the `onAdded` registration however collection ends: by
                    // completion, by cancellation or by an exception from the collector.
                    tracker.tableTracker.onRemoved(tableIds)
                }
            }
            // Binds the parent (replied-to) message preview into an outgoing text holder. Any
            // `Exception`, including a failed cast or a `!!` on a null, is logged at debug level.
            // Views already changed before the failure keep their new values.
            6 -> {
                val message = arg3 as ChatMessage
                val holder = arg2 as OutgoingTextHolder
                val binding = holder.binding
                try {
                    val activity = holder.commonMessageInterface as ChatActivity
                    val url = ApiUtils.chatUrl(activity.chatApiVersion, activity.conversationUser.baseUrl, activity.roomToken)
                    // The parent message is loaded on `Dispatchers.IO`, and the view updates below
                    // then run back on the caller's dispatcher.
                    val parentMessage = withContext(
                        Dispatchers.IO,
                        ParentMessageLoader(activity, url, message, null, 0) as suspend CoroutineScope.() -> Any?
                    ) as ChatMessage
                    // The parent message gets the viewing message's user before its image URL is
                    // read and its text is rendered.
                    parentMessage.user = message.user
                    val imageUrl = parentMessage.imageUrl()
                    // With an image URL, the thumbnail is made `VISIBLE` (0) and loaded with the
                    // current user's credentials as authorization. Without one it is `GONE` (8). A
                    // parent without `actorDisplayName` shows the guest nickname resource as
                    // author.
                    if (imageUrl != null) {
                        (binding.parentMessage.image as ImageView).setVisibility(0)
                        val imageView = binding.parentMessage.image as ImageView
                        val imageLoader = ImageLoaders.get(imageView.getContext())
                        val builder = ImageRequestBuilder(imageView.getContext())
                        builder.data = imageUrl
                        builder.target(imageView)
                        // Both `message.user!!` and the `!!` on the credentials throw when null.
                        // The catch below then logs the error and the rest of the binding is
                        // skipped.
                        builder.authorization(ApiUtils.credentials(message.user!!.username, message.user!!.token)!!)
                        (imageLoader as DefaultImageLoader).enqueue(builder.build())
                    } else {
                        (binding.parentMessage.image as ImageView).setVisibility(8)
                    }
                    (binding.parentMessage.author as EmojiTextView).setText(
                        parentMessage.actorDisplayName ?: holder.context.getText(R.string.nc_nick_guest)
                    )
                    val messageView = binding.parentMessage.text as EmojiTextView
                    messageView.setText(
                        holder.messageUtils.renderMarkdown(messageView.getContext(), parentMessage, true, holder.viewThemeUtils)
                    )
                    (binding.parentMessage.author as EmojiTextView).setTextColor(holder.context.getColor(R.color.textColorMaxContrast))
                    PlatformTheming.themeParentMessage(
                        holder.viewThemeUtils.platform,
                        parentMessage,
                        message,
                        binding.parentMessage.container as RelativeLayout
                    )
                    val parentId = message.parentMessageId
                    var visibility = 8
                    // The container is shown (0) only for a non-deleted message whose parent id is
                    // set and differs from the activity's `threadId`. For example, a parent id of
                    // 42 while `threadId` is 42 keeps the preview `GONE` (8).
                    if (!message.isDeleted && parentId != null && parentId != activity.threadId) {
                        visibility = 0
                    }
                    (binding.parentMessage.container as RelativeLayout).setVisibility(visibility)
                } catch (e: Exception) {
                    Log.d("l", "Error when processing parent message in view holder", e)
                }
            }
            // Same flow as kind 6, for an outgoing location holder. The differences are that the
            // markdown is rendered with `false` and the text colour comes from the platform's
            // dynamic scheme.
            7 -> {
                val message = arg3 as ChatMessage
                val holder = arg2 as OutgoingLocationHolder
                val binding = holder.binding
                try {
                    val activity = holder.commonMessageInterface as ChatActivity
                    val url = ApiUtils.chatUrl(activity.chatApiVersion, activity.conversationUser.baseUrl, activity.roomToken)
                    val parentMessage = withContext(
                        Dispatchers.IO,
                        ParentMessageLoader(activity, url, message, null, 1) as suspend CoroutineScope.() -> Any?
                    ) as ChatMessage
                    parentMessage.user = message.user
                    val imageUrl = parentMessage.imageUrl()
                    if (imageUrl != null) {
                        (binding.parentMessage.image as ImageView).setVisibility(0)
                        val imageView = binding.parentMessage.image as ImageView
                        val imageLoader = ImageLoaders.get(imageView.getContext())
                        val builder = ImageRequestBuilder(imageView.getContext())
                        builder.data = imageUrl
                        builder.target(imageView)
                        builder.authorization(ApiUtils.credentials(message.user!!.username, message.user!!.token)!!)
                        (imageLoader as DefaultImageLoader).enqueue(builder.build())
                    } else {
                        (binding.parentMessage.image as ImageView).setVisibility(8)
                    }
                    (binding.parentMessage.author as EmojiTextView).setText(
                        parentMessage.actorDisplayName ?: holder.context.getText(R.string.nc_nick_guest)
                    )
                    val messageView = binding.parentMessage.text as EmojiTextView
                    messageView.setText(
                        holder.messageUtils.renderMarkdown(messageView.getContext(), parentMessage, false, holder.viewThemeUtils)
                    )
                    val platform = holder.viewThemeUtils.platform
                    val textView = binding.parentMessage.text as EmojiTextView
                    val scheme = platform.schemeFor(textView.getContext())
                    // The colour is taken from the secondary-text role of the scheme resolved for
                    // the text view's own context, so it follows that context's theme.
                    textView.setTextColor(DynamicColorProvider.colors.secondaryText().argb(scheme))
                    val authorPlatform = holder.viewThemeUtils.platform
                    val authorView: View = binding.parentMessage.author as EmojiTextView
                    val authorScheme = authorPlatform.schemeFor(authorView.getContext())
                    ColorTools.withAlpha(DynamicColorProvider.colors.secondaryText().argb(authorScheme), PlatformTheming.ALPHA)
                    PlatformTheming.themeParentMessage(
                        holder.viewThemeUtils.platform,
                        parentMessage,
                        message,
                        binding.parentMessage.container as RelativeLayout
                    )
                    val parentId = message.parentMessageId
                    // Same visibility rule as kind 6: `VISIBLE` only for a live message whose
                    // parent id is present and is not the current thread.
                    val visibility = if (!message.isDeleted && parentId != null && parentId != activity.threadId) 0 else 8
                    (binding.parentMessage.container as RelativeLayout).setVisibility(visibility)
                } catch (e: Exception) {
                    Log.d("LocOutMessageView", "Error when processing parent message in view holder", e)
                }
            }
            // The incoming-text variant is a separate method because it attaches a click handler
            // instead of setting the container's visibility.
            8 -> bindParentMessage()
            // The whole parent-message task for an incoming text holder runs on `Dispatchers.IO`,
            // with the user from `arg4`, the message from `arg1` and the list from `arg2`.
            9 -> {
                withContext(
                    Dispatchers.IO,
                    ParentMessageTask(arg4 as User, arg1 as ChatMessage, arg2 as ArrayList<*>, arg3 as IncomingTextHolder, null)
                        as suspend CoroutineScope.() -> Any?
                )
            }
            // The outgoing voice variant has the same steps as kind 7, in its own method.
            10 -> bindVoiceParentMessage()
            // Creates a conversation of the type held in `resumeLabel`. Exactly one of the success
            // and failure blocks below runs, because a `Result` is either a value or an exception.
            11 -> {
                val viewModel = arg1 as ConversationsViewModel
                val account = arg2 as Account
                val name = arg3 as String
                // `runCatching` turns any `Throwable` from the repository into a failed result, so
                // nothing is thrown out of this branch.
                val result = runCatching { viewModel.repository.createConversation(resumeLabel, account, name) }
                result.onSuccess {
                    val conversation = it as Conversation
                    // The creation event is sent before the UI state is replaced, so observers of
                    // the event see it before the state change.
                    viewModel.sendEvent(ConversationEvent(conversation, 1))
                    val uiState = viewModel.uiState
                    uiState.value = ConversationsUiState.copy(
                        uiState.value as ConversationsUiState, false, null, null, 0, null, null, null, false,
                        false, false, false, false, false, false, null, null, null, null, null, null, null,
                        null, false, false, null, false, false, null, null, null, false, false, false, null,
                        null, false, false, null, null, null, false, false, false, false, null, 0L, null,
                        false, null, null, null, false, -12582913, 1048575
                    )
                }
                // On failure the state is copied with a fixed message string in one of the copy's
                // slots, and the event is not sent.
                if (result.exceptionOrNull() != null) {
                    val uiState = viewModel.uiState
                    uiState.value = ConversationsUiState.copy(
                        uiState.value as ConversationsUiState, false, null, null, 0, null, null, null, false,
                        false, false, false, false, false, false, null, null, null, null, null, null, null,
                        null, false, false, null, false, false, null, null, null, false, false, false, null,
                        null, false, false, null, null, null, false, false, false, false, null, 0L, null,
                        false, null,
                        "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0437\u0434\u0430\u0442\u044c \u0431\u0435\u0441\u0435\u0434\u0443",
                        null, false, -8388609, 917503
                    )
                }
            }
            // The gesture block is cast to return `Nothing`, so this branch is never treated as
            // finishing normally. It ends only through an exception or cancellation.
            12 -> {
                coroutineScope(
                    GestureLambda(receiver as PointerScope, arg1 as (Any?) -> Any?, arg2 as GestureState, arg3 as GestureConfig, null, 0)
                        as suspend CoroutineScope.() -> Nothing
                )
            }
            // One of three branches whose result `invoke` returns instead of `Unit`.
            13 -> return collectAndSetState(receiver)
            14 -> updateIfChanged()
            15 -> pollUntilDone(receiver)
            16 -> fetchAndApplyState()
            // Returns whatever the classifier callback yields, or null when either timeout inside
            // expires.
            17 -> return awaitTextClassifier()
            18 -> refreshLoadState()
            // Returns the result of the foreground update future.
            19 -> return updateForegroundNotification()
            20 -> cleanFolderMessages()
            21 -> runSuspendedCall(receiver)
            22 -> launchAllAsync(receiver)
            23 -> updateFromResult()
            24 -> extractWaveform()
            25 -> captureScrollChunk()
            26 -> openWebSession()
            27 -> collectAndPublish()
            28 -> deleteScheduledMessage(receiver)
            else -> {
                // Shares the message to the targets named by the strings in `arg1` and `arg2`.
                val message = arg3 as ChatMessage
                val repository = (arg4 as ChatMessageViewModel).chatRepository
                val parentId = message.parentMessageId
                // Null text, display name and reference id become empty strings. A missing
                // `parentMessageId` becomes 0, and a present one goes through
                // `NumberConversions.toInt`.
                val flow = (repository as ChatRepositoryImpl).shareMessage(
                    arg1 as String,
                    arg2 as String,
                    message.text ?: "",
                    message.actorDisplayName ?: "",
                    if (parentId != null) NumberConversions.toInt(parentId) else 0,
                    message.referenceId ?: ""
                )
                // The flow is collected to its end with `IgnoringCollector`, and nothing from it
                // leaves this branch.
                flow.collect(IgnoringCollector)
            }
        }
        return Unit
    }

    /**
     * Opens the editor session in a `WebView` only after the session's cookies have loaded.
     */
    private suspend fun openWebSession() {
        val session = arg3 as EditorSession
        val activity = arg1 as OfficeEditorActivity
        // The `as Boolean` cast sits inside `runCatching`, so a thrown error and a non-Boolean
        // result both count as `false`.
        val opened = runCatching { OfficeEditorActivity.loadCookies(activity, session) as Boolean }.getOrDefault(false)
        // On failure a fixed message goes to `setError`, and the `WebView` is never given the URL.
        if (!opened) {
            activity.setError("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u0441\u0435\u0441\u0441\u0438\u044e. \u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442 \u0438 \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u0441\u043d\u043e\u0432\u0430.")
            return
        }
        (arg2 as WebView).loadUrl(session.url)
    }

    private suspend fun collectAndPublish() {
        val listState = arg4 as LazyListState
        val onChange = arg1 as (Any?) -> Any?
        val target = arg2 as LayoutTarget
        val range = arg3 as IntRange
        // The snapshot flow reads the list state through `StateReader`, and each emitted value
        // goes to the collector along with `onChange`, the layout target and the index range.
        Snapshots.snapshotFlow(StateReader(listState, 1))
            .collect(CollectorLambda(listState, onChange, target, range, 4))
    }

    private suspend fun deleteScheduledMessage(receiver: Any?) {
        val collector = receiver as FlowCollector<Any?>
        val network = (arg1 as ChatRepositoryImpl).network
        // The scheduled message is deleted through the network API, using the two strings from
        // `arg2` and `arg3`.
        val overall: GenericOverall =
            (network as ChatNetworkImpl).api.deleteScheduledMessage(arg2 as String, arg3 as String)
        // Only success is emitted. An exception from the API call propagates out of the flow body,
        // so collectors see it as a failure of the flow itself.
        collector.emit(Result.success(overall))
    }

    /**
     * Binds the parent message into an incoming text holder, loading it on `Dispatchers.IO` with
     * loader variant 2. Errors are logged under the holder's `TAG`.
     */
    private suspend fun bindParentMessage() {
        val message = arg3 as ChatMessage
        val holder = arg2 as IncomingTextHolder
        val binding = holder.binding
        try {
            val activity = holder.commonMessageInterface as ChatActivity
            val url = ApiUtils.chatUrl(activity.chatApiVersion, activity.conversationUser.baseUrl, activity.roomToken)
            val parentMessage = withContext(
                Dispatchers.IO,
                ParentMessageLoader(activity, url, message, null, 2) as suspend CoroutineScope.() -> Any?
            ) as ChatMessage
            parentMessage.user = message.user
            val imageUrl = parentMessage.imageUrl()
            if (imageUrl != null) {
                (binding.parentMessage.image as ImageView).setVisibility(0)
                val imageView = binding.parentMessage.image as ImageView
                val imageLoader = ImageLoaders.get(imageView.getContext())
                val builder = ImageRequestBuilder(imageView.getContext())
                builder.data = imageUrl
                builder.target(imageView)
                builder.authorization(ApiUtils.credentials(message.user!!.username, message.user!!.token)!!)
                (imageLoader as DefaultImageLoader).enqueue(builder.build())
            } else {
                (binding.parentMessage.image as ImageView).setVisibility(8)
            }
            (binding.parentMessage.author as EmojiTextView).setText(
                parentMessage.actorDisplayName ?: holder.context.getText(R.string.nc_nick_guest)
            )
            val messageView = binding.parentMessage.text as EmojiTextView
            messageView.setText(
                holder.messageUtils.renderMarkdown(
                    (binding.parentMessage.text as EmojiTextView).getContext(),
                    parentMessage,
                    false,
                    holder.viewThemeUtils
                )
            )
            val platform = holder.viewThemeUtils.platform
            val textView = binding.parentMessage.text as EmojiTextView
            val scheme = platform.schemeFor(textView.getContext())
            textView.setTextColor(DynamicColorProvider.colors.secondaryText().argb(scheme))
            val authorPlatform = holder.viewThemeUtils.platform
            val authorView: View = binding.parentMessage.author as EmojiTextView
            val authorScheme = authorPlatform.schemeFor(authorView.getContext())
            ColorTools.withAlpha(DynamicColorProvider.colors.secondaryText().argb(authorScheme), PlatformTheming.ALPHA)
            // Unlike the outgoing variants, this method never changes the container's visibility.
            // After theming, it attaches a `ChatClickListener` that carries the loaded parent
            // message.
            PlatformTheming.themeParentMessage(
                holder.viewThemeUtils.platform,
                parentMessage,
                message,
                binding.parentMessage.container as RelativeLayout
            )
            (binding.parentMessage.container as RelativeLayout).setOnClickListener(
                ChatClickListener(4, activity, parentMessage)
            )
        } catch (e: Exception) {
            Log.d(IncomingTextHolder.TAG, "Error when processing parent message in view holder", e)
        }
    }

    /**
     * Voice variant of the outgoing binding, using loader variant 3. The container visibility
     * starts as `GONE` (8) and becomes `VISIBLE` only under the same rule as kinds 6 and 7.
     */
    private suspend fun bindVoiceParentMessage() {
        val message = arg3 as ChatMessage
        val holder = arg2 as OutgoingVoiceHolder
        val binding = holder.binding
        try {
            val activity = holder.commonMessageInterface as ChatActivity
            val url = ApiUtils.chatUrl(activity.chatApiVersion, activity.conversationUser.baseUrl, activity.roomToken)
            val parentMessage = withContext(
                Dispatchers.IO,
                ParentMessageLoader(activity, url, message, null, 3) as suspend CoroutineScope.() -> Any?
            ) as ChatMessage
            parentMessage.user = message.user
            val imageUrl = parentMessage.imageUrl()
            var visibility = 8
            if (imageUrl != null) {
                (binding.parentMessage.image as ImageView).setVisibility(0)
                val imageView = binding.parentMessage.image as ImageView
                val imageLoader = ImageLoaders.get(imageView.getContext())
                val builder = ImageRequestBuilder(imageView.getContext())
                builder.data = imageUrl
                builder.target(imageView)
                builder.authorization(ApiUtils.credentials(message.user!!.username, message.user!!.token)!!)
                (imageLoader as DefaultImageLoader).enqueue(builder.build())
            } else {
                (binding.parentMessage.image as ImageView).setVisibility(8)
            }
            (binding.parentMessage.author as EmojiTextView).setText(
                parentMessage.actorDisplayName ?: holder.context!!.getText(R.string.nc_nick_guest)
            )
            // `holder.context!!` above throws when the voice holder has no context, and that case
            // ends in the catch block too.
            val messageView = binding.parentMessage.text as EmojiTextView
            messageView.setText(
                holder.messageUtils.renderMarkdown(messageView.getContext(), parentMessage, false, holder.viewThemeUtils)
            )
            val platform = holder.viewThemeUtils.platform
            val textView = binding.parentMessage.text as EmojiTextView
            val scheme = platform.schemeFor(textView.getContext())
            textView.setTextColor(DynamicColorProvider.colors.secondaryText().argb(scheme))
            val authorPlatform = holder.viewThemeUtils.platform
            val authorView: View = binding.parentMessage.author as EmojiTextView
            val authorScheme = authorPlatform.schemeFor(authorView.getContext())
            ColorTools.withAlpha(DynamicColorProvider.colors.secondaryText().argb(authorScheme), PlatformTheming.ALPHA)
            PlatformTheming.themeParentMessage(
                holder.viewThemeUtils.platform,
                parentMessage,
                message,
                binding.parentMessage.container as RelativeLayout
            )
            val parentId = message.parentMessageId
            if (!message.isDeleted && parentId != null && parentId != activity.threadId) {
                visibility = 0
            }
            (binding.parentMessage.container as RelativeLayout).setVisibility(visibility)
        } catch (e: Exception) {
            Log.d("VoiceOutMessageView", "Error when processing parent message in view holder", e)
        }
    }

    // Cancels the run stored before this one, then runs the block and clears the slot again.
    private suspend fun collectAndSetState(receiver: Any?): Any? {
        // The reference holds at most one `JobHolder`: the run started most recently.
        val store = arg2 as AtomicReference<JobHolder?>
        val scope = receiver as CoroutineScope
        // `arg1` is called with the receiver scope to produce the value paired with this run's
        // job.
        val current = JobHolder(scope.coroutineContext.job, (arg1 as (Any?) -> Any?)(scope))
        // `getAndSet` swaps atomically. When two runs start together, each one cancels exactly the
        // holder it replaced, and neither is missed.
        val previous = store.getAndSet(current)
        if (previous != null) {
            // `cancelAndJoin` waits until the earlier run has fully finished, including its
            // `finally`. So the earlier run cannot clear the slot after this one has claimed it.
            previous.job.cancelAndJoin()
        }
        try {
            // The block in `arg3` gets the value built for this run, and its result is what kind
            // 13 returns.
            return (arg3 as suspend (Any?) -> Any?)(current.value)
        } finally {
            // The slot is cleared only if it still holds this run's holder. A failed
            // `compareAndSet` means another run has replaced it, and then `store.get() ===
            // current` is false, so the loop exits without touching the newer holder.
            while (!store.compareAndSet(current, null) && store.get() === current) {
            }
        }
    }

    /**
     * Animates the anchored state toward `arg4` and then reports the resulting target.
     */
    private suspend fun updateIfChanged() {
        val target = arg4
        val state = arg1 as AnchoredState
        // If the target equals the current value, the method returns at once: no animation and no
        // callback.
        if (target == state.current.value) return
        val spec = (arg2 as ObservableState).value as AnchorSpec
        // The animation spec is read from its observable state at call time, so the latest
        // configured spec is used.
        state.animateTo(target, spec)
        // The callback is read only after `animateTo` finishes, so a callback replaced during the
        // animation is the one that gets called. A null callback is skipped.
        val onChange = (arg3 as ObservableState).value as ((Any?) -> Any?)?
        onChange?.invoke(state.targetValue())
    }

    /**
     * The loop has no exit, which is why the return type is `Nothing`. It runs until cancellation
     * or an exception stops it.
     */
    private suspend fun pollUntilDone(receiver: Any?): Nothing {
        val scope = receiver as CoroutineScope
        // The duration scale starts at 1.0f, so the first pass waits for a frame without waiting
        // for the scale. The frame callback can overwrite it on any later frame.
        val durationScale = Ref.FloatRef()
        durationScale.element = 1.0f
        while (true) {
            // A new frame callback is built on each pass, but all of them share the same
            // `durationScale` ref and scope.
            val onFrame = FrameCallbackLambda(arg2 as MutableObservableState, arg3 as AnchorConfig, durationScale, scope)
            if (coroutineContext[AnimationPolicy.Key] != null) {
                throw ClassCastException()
            }
            // Suspends until the frame clock from the current coroutine context delivers a frame,
            // then runs the callback.
            Snapshots.frameClock(coroutineContext).withFrame(onFrame)
            // With animations switched off, wait until the scale becomes non-zero again.
            if (durationScale.element == 0.0f) {
                Snapshots.snapshotFlow(ScaleLambda(29, scope))
                    .first(AnchorLambda(2, null) as suspend (Any?) -> Boolean)
            }
        }
    }

    /**
     * Loads the support configuration for the account, and only on success applies it and opens a
     * ticket.
     */
    private suspend fun fetchAndApplyState() {
        val account = arg2 as Account
        val viewModel = arg1 as PreviewViewModel
        // The cast is inside `runCatching`, so a result of the wrong type is treated like a load
        // failure. A failure leaves the view model and its state unchanged.
        val result = runCatching { viewModel.store.loadConfig(account) as Preview }
        val name = arg3 as String
        // The configuration is stored on the view model before the UI state is copied with it, and
        // before `openTicket` runs.
        result.onSuccess { preview ->
            viewModel.config = preview
            val uiState = viewModel.mutableState
            uiState.value = PreviewUiState.copyWith(
                uiState.value as PreviewUiState, false, preview, null, null, null, false, false, false, false,
                null, null, null, null, null, false, 32765
            )
            // The ticket is opened with the name from `arg3` only after the state has been
            // updated.
            viewModel.openTicket(account, name)
        }
    }

    /**
     * Gets a usable `TextClassifier` and passes it, possibly null, to the callback in `arg1`.
     */
    private suspend fun awaitTextClassifier(): Any? {
        val holder = arg3 as TextClassifierHolder
        var classifier: TextClassifier? = null
        // The mutex lets only one caller at a time check the cached classifier and request a new
        // one.
        holder.mutex.withLock {
            classifier = holder.classifier
            val current = classifier
            // A request is made only when no classifier is cached or the cached one reports
            // `isDestroyed`.
            if (current == null || current.isDestroyed) {
                // A request slower than 300 ms yields null. For example, a request taking 350 ms
                // means the callback below receives null.
                classifier = withTimeoutOrNull(
                    300L,
                    RequestLambda(2, holder, null) as suspend CoroutineScope.() -> Any?
                ) as TextClassifier?
            }
        }
        // The callback runs outside the lock, with its own 200 ms limit. A slower callback makes
        // this method return null.
        return withTimeoutOrNull(
            200L,
            { (arg1 as suspend (TextClassifier?) -> Any?)(classifier) }
        )
    }

    /**
     * Fetches search suggestions for `arg3` and applies them only if that query is still current.
     */
    private suspend fun refreshLoadState() {
        val query = arg3 as String
        val viewModel = arg1 as SearchViewModel
        val uiState = viewModel.uiState
        // The 300 ms `delay` is cancellable, so a coroutine cancelled during this wait never sends
        // the request.
        delay(300L)
        val account = arg2 as Account
        val result = runCatching { CloudApi.searchSuggestions(account, query) }
        result.onSuccess { items ->
            val list = items as List<*>
            // A result whose query no longer matches the UI state's `searchQuery` is dropped, so a
            // slow reply cannot overwrite the results of a newer query.
            if ((uiState.value as SearchUiState).searchQuery == query) {
                uiState.value = SearchUiState.copyMasked(
                    uiState.value as SearchUiState, false, null, null, null, null, false, null, null,
                    null, null, null, list, null, null, null, null, null, null, null, null, null, null, null, false,
                    null, null, 134215679
                )
            }
        }
        val error = result.exceptionOrNull()
        // An error is applied regardless of the current query. Its message is stored, along with a
        // flag that is true when the error is an `OfflineException`.
        if (error != null) {
            uiState.value = SearchUiState.copyMasked(
                uiState.value as SearchUiState, false, null, null, null, error.message,
                error is OfflineException, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, false, null, null, 134217679
            )
        }
    }

    /**
     * Gets the worker's foreground info and applies it through the foreground updater on the
     * worker's serial task executor.
     */
    private suspend fun updateForegroundNotification(): Any? {
        val workerClassName = (arg1 as WorkDefinition).workerClassName
        val worker = arg4 as BackgroundWorker
        // A null `NotificationInfo` ends the work with `IllegalStateException`, and the message
        // names the worker class.
        val foregroundInfo = WorkerAwait.awaitWithin(worker.foregroundInfoAsync, worker) as NotificationInfo?
            ?: throw IllegalStateException("Worker was marked important ($workerClassName) but did not provide ForegroundInfo")
        WorkLogger.get().debug(ForegroundLog.TAG, "Updating notification for $workerClassName")
        val updater = arg2 as ForegroundUpdater
        val context = arg3 as Context
        val id: UUID = worker.id
        // The update is submitted as a "setForegroundAsync" task with the worker's id, the info
        // and the context from `arg3`.
        val future = FutureLauncher.launch(
            worker.taskExecutor.serialTaskExecutor as TaskExecutor,
            "setForegroundAsync",
            SetForegroundTask(updater, id, foregroundInfo, context, 7)
        )
        // Suspends until the future finishes, and returns its value as the result of kind 19.
        return future.await()
    }

    /**
     * Rewrites one cached message, whose id is in `resumeLabel`, in every folder JSON file of the
     * account, using the `MessageUpdate` in `arg3`.
     */
    private fun cleanFolderMessages() {
        // Works only on the "folders" subdirectory of the account's cache directory. A missing
        // directory means nothing is done.
        val folderDir = File((arg1 as MailCache).cacheDirFor(arg2 as Account), "folders")
        if (folderDir.exists()) {
            val files = folderDir.listFiles()
            // `File.listFiles` returns null when the path is not a readable directory. That case
            // is skipped in the same way as an empty folder.
            if (files != null) {
                val messageId = resumeLabel
                val update = arg3 as MessageUpdate
                for (file in files) {
                    val name = file.getName()
                    // Only names ending in ".json" count, and the check is case-sensitive because
                    // `ignoreCase` is false.
                    if (name.endsWith(".json", false)) {
                        // Each file is handled inside its own `runCatching`, so an unreadable or
                        // malformed file is skipped and the remaining files are still processed.
                        runCatching {
                            val json = json.JsonObject(file.readText())
                            val messagesArray = json.optArray("messages")
                            if (messagesArray != null) {
                                val count = messagesArray.items.size
                                var changed = false
                                for (i in 0 until count) {
                                    val msgObj = messagesArray.objectAt(i)
                                    // An entry without "id" is read as 0, so with `resumeLabel` 0
                                    // such entries would match too. For example, with id 7, a file
                                    // whose entries have ids 3 and 7 gets entry 1 replaced.
                                    if (msgObj != null && msgObj.intOrDefault(0, "id") == messageId) {
                                        messagesArray.set(
                                            i,
                                            MailCache.previewToJson(update.invoke(MailCache.parsePreview(msgObj)) as MailMessage)
                                        )
                                        changed = true
                                    }
                                }
                                // The file is written back only when at least one entry was
                                // replaced, so files without the message are never rewritten.
                                if (changed) {
                                    file.writeText(json.toString())
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts a background task for the account and then follows the service's observed updates for
     * it.
     */
    private suspend fun runSuspendedCall(receiver: Any?) {
        val account = arg2 as Account
        val service = arg1 as MailSyncService
        val scope = receiver as CoroutineScope
        // `launch` returns at once, so the background task on `Dispatchers.IO` runs alongside the
        // collection below as a child of the receiver scope.
        scope.launch(
            Dispatchers.IO,
            block = BackgroundLambda(21, service, account, null, false) as suspend CoroutineScope.() -> Unit
        )
        // The collection keeps running while the observed flow emits, passing each value to the
        // `MailObserver` from `arg3`.
        service.observe(account).collect(ChatCollector(5, arg3 as MailObserver))
    }

    /**
     * Syncs every folder concurrently and suspends until all have finished.
     */
    private suspend fun launchAllAsync(receiver: Any?) {
        val scope = receiver as CoroutineScope
        val folders = arg1 as ArrayList<*>
        val viewModel = arg2 as MailViewModel
        val account = arg3 as Account
        // All `async` jobs are started before any is awaited. `awaitAll` returns when every job
        // succeeds, and throws the first failure. An empty list returns immediately.
        folders.map { folder ->
            scope.async(
                block = FolderSyncLambda(viewModel, account, folder as MailFolder, null) as suspend CoroutineScope.() -> Any?
            )
        }.awaitAll()
    }

    /**
     * Saves the messages for the folder id in `resumeLabel`, reloads them and puts the loaded list
     * into the mail UI state.
     */
    private fun updateFromResult() {
        val viewModel = arg1 as MailViewModel
        val uiState = viewModel._state
        val store = viewModel.store
        val account = arg2 as Account
        val folderId = resumeLabel
        val messages = arg3 as List<*>
        // Save and load share one `runCatching`, so a failed save skips the load and goes to the
        // error branch.
        val result = runCatching {
            store.saveMessages(account, folderId, messages)
            store.loadMessages(account, folderId)
        }
        result.onSuccess { loaded ->
            val list = loaded as List<app.mail.SieveRule>
            // `MutableStateFlow.update` retries its function when the state changed in between, so
            // the copy is always built from the latest state.
            uiState.update {
                MailUiState.copyDefault(
                    it as MailUiState, false, false, null, null, null, null, null, null, null, null, null, null, null,
                    false, null, false, null, null, null, false, false, null, false, false, null, false, false, false,
                    null, false, null, list, false, false, null, Int.MAX_VALUE, 5
                )
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            uiState.update {
                // The error's message is used when present. Otherwise a fixed text is stored.
                val message = error.message
                    ?: "\u041e\u0448\u0438\u0431\u043a\u0430 \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u044f"
                MailUiState.copyDefault(
                    it as MailUiState, false, false, null, null, null, null, null, null, null, null, null, null, null, false,
                    null, false, null, null, null, false, false, null, false, false, null, false, false, false, null,
                    false, null, null, false, false, message, -1, 1
                )
            }
        }
    }

    /**
     * Decodes the audio file into a waveform, stores it for the token in `arg2`, attaches it to
     * the message and then runs a task on the main thread.
     */
    private suspend fun extractWaveform() {
        val host: ChatHost = arg1 as ChatActivity
        val file = arg4 as File
        // The `suspendCoroutine` block runs synchronously on the calling thread, including the
        // wait loop below, before `continuation.resume` is called.
        val waveform = suspendCoroutine<FloatArray> { continuation ->
            val start = SystemClock.elapsedRealtime()
            val samples = Ref.ObjectRef<ArrayList<Float>?>()
            samples.element = ArrayList()
            val path = file.getPath()
            val extractor = MediaExtractor()
            extractor.setDataSource(path)
            // Only track 0 of the file is read.
            val format = extractor.getTrackFormat(0)
            format.setString("frame-rate", null)
            format.setInteger("frame-rate", 0)
            extractor.release()
            // The decoder is chosen by `findDecoderForFormat` for the format after the frame-rate
            // key has been changed.
            val codec = MediaCodec.createByCodecName(MediaCodecList(1).findDecoderForFormat(format))
            codec.setCallback(WaveformDecoderCallback(path, start, samples))
            format.setInteger("pcm-encoding", 2)
            codec.configure(format, null, null, 0)
            codec.start()
            // Waits up to 3 s for the decoder callback to deliver the first samples.
            var now = SystemClock.elapsedRealtime()
            while (true) {
                val current = samples.element
                // The loop ends as soon as the callback sets the list to null, the list holds at
                // least one sample, or 3000 ms have passed since `start`.
                if (current == null || current.size > 0 || now - start >= 3000L) {
                    break
                }
                now = SystemClock.elapsedRealtime()
            }
            val collected = samples.element
            // Only more than 500 samples are resampled down to 500 values. For example, if 200
            // samples were present when the loop ended, the waveform is 500 zeros.
            if (collected != null && collected.size > 500) {
                continuation.resume(Waveforms.resample(samples.element!!.toFloatArray(), 500))
            } else {
                continuation.resume(FloatArray(500))
            }
        }
        val store = host.messageStore()
        val token = arg2 as String
        val boxed = waveform.toTypedArray()
        // `runBlocking` makes the store write finish before the waveform is attached to the
        // message.
        runBlocking(
            block = ConversationLambda(store as MessageStoreImpl, token, boxed, null, 13) as suspend CoroutineScope.() -> Any?
        )
        val message = arg3 as ChatMessage
        // The waveform is set before switching to `Dispatchers.Main`, so the task started next
        // already sees it on the message.
        message.waveform = waveform
        withContext(Dispatchers.Main, ChatTask(host, file, message, null, 11) as suspend CoroutineScope.() -> Any?)
    }

    private suspend fun captureScrollChunk() {
        val handler = arg4 as ScrollCaptureHandler
        val scrollCaptureSession = arg1 as ScrollCaptureSession
        val scrollBounds = arg2 as Rect
        // Converts the Android Rect to IntRect for the handler, and converts the captured result
        // back to a Rect for the consumer.
        val bounds = IntRect(scrollBounds.left, scrollBounds.top, scrollBounds.right, scrollBounds.bottom)
        // If `captureImage` throws, the consumer in `arg3` is never called.
        val captured = handler.captureImage(scrollCaptureSession, bounds) as IntRect
        (arg3 as Consumer<Any?>).accept(BoundsConversions.toAndroidRect(captured))
    }
}
