// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.mail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.core.content.FileProvider
import app.auth.AuthSession
import callbacks.DownloadedFileCallback
import formatters.ByteFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import messages.ChatMessage
import org.json.JSONObject
import proxy.ProxyController
import proxy.ProxyTask
import repository.ChatRepository
import repository.FunctionBridge
import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.models.domain.ConversationModel
import ru.torvanex.pelrotra.mobile.R
import transforms.ResponseTransform
import utils.ApiUtils
import viewmodel.ChatMessageObserver
import viewmodel.ChatObserver
import java.io.File
import java.security.MessageDigest
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Runs one of four suspending tasks in a single SuspendLambda subclass, chosen by label: 0 runs
 * two background jobs and a mailbox update for a MailViewModel, 1 sends a ChatMessage into the
 * user's note-to-self conversation, 2 launches a ProxyTask in a given scope, and 3 calls u1.p0_2.a
 * with a ScrollScope. Each public constructor fixes label and stores its arguments in receiver and
 * payload. invoke calls create to get a fresh copy, then invokeSuspend, where state records the
 * resume point so that re-entry after COROUTINE_SUSPENDED continues at the next step. For label 2,
 * state instead carries an int to ProxyTask.
 */
class ChatSendCoroutine private constructor(
    val label: Int,
    var receiver: Any?,
    val payload: Any?,
    val index: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>, Any?> {

    /**
     * Resume point for labels 0, 1 and 3. It is set before each suspending call so that a later
     * resume re-enters at the next step, and an unexpected value throws IllegalStateException. For
     * label 2 it is never advanced: it holds the int given to the ProxyController constructor,
     * which create copies and invokeSuspend hands to ProxyTask.
     */
    var state: Int = 0

    /**
     * Label 0: receiver is the MailViewModel and payload the AuthSession, and index is passed to
     * both background jobs.
     */
    constructor(viewModel: MailViewModel, authSession: AuthSession, index: Int, completion: Continuation<Any?>?) :
        this(0, viewModel, authSession, index, completion)

    /**
     * Label 2 leaves receiver null until create stores the CoroutineScope given to invoke, and it
     * copies state in here instead of starting at 0.
     */
    constructor(proxy: ProxyController, state: Int, index: Int, completion: Continuation<Any?>?) :
        this(2, null, proxy, index, completion) {
        this.state = state
    }

    /**
     * Label 1 takes index before the ChatMessage, while the private constructor takes the message
     * as payload first. Here index is the first argument to ApiUtils.getConversationApiUrl.
     */
    constructor(activity: ChatActivity, index: Int, chatItem: ChatMessage, completion: Continuation<Any?>?) :
        this(1, activity, chatItem, index, completion)

    /**
     * Label 3 starts with receiver null; create later fills it with the ScrollScope passed to
     * invoke.
     */
    constructor(createProxyJob: s1.s_2, index: Int, completion: Continuation<Any?>?) :
        this(3, null, createProxyJob, index, completion)

    /**
     * Builds a fresh instance for each invocation, so each run starts at state 0, except label 2,
     * whose state is copied. value is dropped for labels 0 and 1 and becomes receiver for labels 2
     * and 3. Any label above 2 takes the last branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (label) {
            0 -> ChatSendCoroutine(receiver as MailViewModel, payload as AuthSession, index, continuation)
            1 -> ChatSendCoroutine(receiver as ChatActivity, index, payload as ChatMessage, continuation)
            2 -> ChatSendCoroutine(payload as ProxyController, state, index, continuation).also { it.receiver = value }
            else -> ChatSendCoroutine(payload as s1.s_2, index, continuation).also { it.receiver = value }
        }
    }

    /**
     * Starts the work directly on the caller's thread through invokeSuspend and returns its result
     * or COROUTINE_SUSPENDED. For label 2, invokeSuspend either throws or returns Unit, so Unit is
     * returned as is.
     */
    override fun invoke(value: Any?, completion: Continuation<Unit>): Any? {
        return when (label) {
            2 -> {
                (create(value, completion) as ChatSendCoroutine).invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> (create(value, completion) as ChatSendCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    // Runs a suspending call with this coroutine as its continuation.
    private fun suspending(call: suspend () -> Any?): Any? = call.startCoroutineUninterceptedOrReturn(this)

    // Resolves an attachment name to a file directly inside the cache directory.
    private fun cacheFilePath(cacheDir: File, fileName: String?): String {
        // File(...).name keeps only the last path segment, so "a/b.pdf" becomes "b.pdf". A null
        // name becomes the literal "null" through toString.
        val file = File(cacheDir, File(fileName.toString()).name)
        // The canonical check still rejects names that leave the directory. For ".", the file
        // resolves to the cache directory itself, and for "..", to its parent. Neither starts with
        // cacheDir plus a separator, so the call throws.
        if (!file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
            throw IllegalArgumentException("Invalid attachment name")
        }
        return file.absolutePath
    }

    /**
     * Dispatches on label to one of four state machines. A suspending call that returns
     * COROUTINE_SUSPENDED has that marker passed straight up. On resume this method runs again
     * with the call's outcome in result: getOrThrow rethrows a failure, and state picks the step
     * to continue from.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                val authSession = payload as AuthSession
                val viewModel = receiver as MailViewModel
                // When remoteSource is null, both IO steps are skipped, and the branch later
                // returns at the null check before updateMailbox.
                val detailJob = viewModel.remoteSource
                // State 1 means the check has already finished, so only the update runs. With no
                // local store, both steps are skipped and 132 returns.
                if (state == 0 || state == 1) {
                    result.getOrThrow()
                    // The first step runs MessageFileCoroutine on Dispatchers.IO. state becomes 1
                    // beforehand, so a resume skips this step and goes on to the removal step.
                    if (state == 0 && detailJob != null) {
                        state = 1
                        if (suspending {
                                withContext(Dispatchers.IO, MessageFileCoroutine(detailJob, authSession, index, null, 1) as suspend CoroutineScope.() -> Any?)
                            } === suspended) {
                            return suspended
                        }
                    }
                    if (detailJob != null) {
                        // If RemoveMessageJob.run completes without suspending, control falls
                        // through to the folder lookup within the same call.
                        state = 2
                        if (suspending {
                                withContext(Dispatchers.IO) { RemoveMessageJob(detailJob, authSession, index, 1).run() }
                            } === suspended) {
                            return suspended
                        }
                    }
                } else if (state == 2) {
                    // Resumed after the removal step: only its failure is checked before the
                    // folder lookup below.
                    result.getOrThrow()
                } else if (state == 3) {
                    // updateMailbox has resumed, which is the last step.
                    result.getOrThrow()
                    return Unit
                } else {
                    // Any state above 3 means the instance was resumed without first being started
                    // through invoke.
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Without a selected folder nothing is stored.
                val folder = (viewModel.state.value as MailUiState).selectedFolder ?: return Unit
                // The lookup key is folder.cacheKey(), and a miss gives null.
                val messagesPage = viewModel.cache[folder.cacheKey()]
                // The page is stored only for a folder whose page is already cached.
                if (messagesPage == null || detailJob == null) {
                    return Unit
                }
                // state is set before the call so that a resume lands in the state 3 branch, which
                // only returns Unit.
                state = 3
                // Trace when every call completes at once: state goes 0, 1, 2, 3 within one
                // invocation, and Unit is returned after updateMailbox.
                return if (suspending { detailJob.updateMailbox(authSession, folder, messagesPage) } === suspended) {
                    suspended
                } else {
                    Unit
                }
            }
            1 -> {
                val chatItem = payload as ChatMessage
                val activity = receiver as ChatActivity
                val stateResult: Any?
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val chatViewModel = activity.chatViewModel
                        // A null from getCredentials throws NullPointerException here, before any
                        // request is made.
                        val credentials = ApiUtils.getCredentials(activity.currentUser().username, activity.currentUser().token)!!
                        val url = ApiUtils.getConversationApiUrl(index, activity.currentUser().baseUrl) + "/room/note-to-self"
                        state = 1
                        // The ConversationModel read below comes either straight from this call
                        // or, after a suspension, from result in state 1.
                        stateResult = suspending { chatViewModel.fetchConversation(credentials, url) }
                        if (stateResult === suspended) {
                            return suspended
                        }
                    }
                    1 -> stateResult = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null conversation skips all sending and only reaches the og.j_2 call with
                // R.string.nc_common_error_sorry.
                val conversation = stateResult as ConversationModel?

                if (conversation != null) {
                    var uri: Uri? = null
                    val metadata: String
                    val objectId: String
                    // Only the attachment branch sets uri and activity.path, and only the geo
                    // branch fills objectId and metadata. All other messages leave those strings
                    // empty.
                    if (chatItem.hasFileAttachment()) {
                        val fileName = chatItem.fileParameters!!["name"] as String?
                        activity.path = cacheFilePath(activity.applicationContext.cacheDir, fileName)
                        val context: Context = activity.getHostContext()
                        // getUriForFile throws unless this authority matches a FileProvider
                        // declared for the app.
                        uri = FileProvider.getUriForFile(context, "ru.torvanex.pelrotra.mobile", File(activity.path))
                        activity.grantUriPermission(
                            activity.applicationContext.packageName,
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                        metadata = ""
                        objectId = ""
                    } else if (chatItem.hasGeoLocation()) {
                        // Every geo field is asserted non-null, so an object map lacking id, name,
                        // latitude or longitude throws NullPointerException.
                        val messageParameters = chatItem.messageParameters?.get("object") as HashMap<String, String>?
                        objectId = messageParameters?.get("id")!!
                        val name = messageParameters!!["name"]!!
                        val latitude = messageParameters["latitude"]!!
                        val longitude = messageParameters["longitude"]!!
                        // For latitude "52.5" and longitude "13.4", the id field becomes
                        // "geo:52.5,13.4", and the raw strings are also kept in their own fields.
                        metadata = JSONObject()
                            .put("type", "geo-location")
                            .put("id", "geo:$latitude,$longitude")
                            .put("latitude", latitude)
                            .put("longitude", longitude)
                            .put("name", name)
                            .toString()
                        uri = null
                    } else {
                        metadata = ""
                        objectId = ""
                    }

                    val token = conversation.token
                    val TAG = ChatActivity.TAG

                    // Branches on the ordinal of the message type. Ordinals other than 0, 9, 10
                    // and 12 send nothing, and Unit is still returned.
                    when (chatItem.messageType().ordinal) {
                        0 -> {
                            val apiVersion = ApiUtils.getConversationApiVersion(activity.conversationUser(), intArrayOf(1))
                            val chatViewModel = activity.chatViewModel
                            val credentials = activity.credentials!!
                            val baseUrl = activity.currentUser().baseUrl!!
                            val url = ApiUtils.getChatUrl(apiVersion, baseUrl, token)
                            val message = chatItem.message!!
                            val displayName = activity.currentUser().displayName!!
                            val chatRepository = chatViewModel.chatRepository as ChatRepository
                            val ncApi: NcApi = chatRepository.ncApi
                            // The reference id is a SHA-256 digest of a random UUID: 32 bytes,
                            // each formatted by ByteFormatter(24) and joined without separators,
                            // so it differs on every send.
                            val referenceSeed = UUID.randomUUID().toString()
                            val digest = MessageDigest.getInstance("SHA-256").digest(referenceSeed.toByteArray(Charsets.UTF_8))
                            val sendChatMessage = ncApi.sendChatMessage(
                                credentials, url, message, displayName, null, false,
                                digest.joinToString("", transform = ByteFormatter(24) as (Byte) -> CharSequence)
                            )
                            fl.i_2(sendChatMessage, FunctionBridge(8, ResponseTransform(29)), 1).l(ml.f_2.b).h(vk.b_2.a())
                                .j(ChatMessageObserver(chatViewModel, 4))
                            // Each sending branch ends with openConversation, using the token of
                            // the conversation fetched above.
                            activity.openConversation(token)
                        }
                        12 -> {
                            // The attachment URI is passed as a string, with true as the second
                            // argument and an empty caption, unlike the file branch below.
                            activity.uploadFile(
                                uri.toString(), true, "", token, activity.threadId(),
                                activity.currentConversation?.displayName ?: ""
                            )
                            activity.openConversation(token)
                        }
                        9 -> {
                            // A message text of exactly "{file}" counts as no caption and is sent
                            // as an empty string.
                            val caption = if (chatItem.message == "{file}") "" else chatItem.message

                            // Without an attachment URI, this branch does nothing.
                            if (uri != null) {
                                try {
                                    // The stream is opened and closed only to test that the cached
                                    // file can be read. A thrown exception sends control to the
                                    // catch block instead of uploading.
                                    val inputStream = activity.getHostContext().contentResolver.openInputStream(uri)
                                    inputStream?.close()
                                    val uriString = uri.toString()
                                    activity.uploadFile(
                                        uriString, false, caption!!, token, activity.threadId(),
                                        activity.currentConversation?.displayName ?: ""
                                    )
                                    activity.openConversation(token)
                                } catch (e: Exception) {
                                    Log.w(TAG, "File corresponding to the uri does not exist $uri", e)
                                    // Falls back to downloading the attachment into the cache,
                                    // handing uri, caption and token to DownloadedFileCallback.
                                    activity.downloadFileToCache(chatItem, false, DownloadedFileCallback(activity, uri, caption, token, 16))
                                }
                            }
                        }
                        10 -> {
                            val apiVersion = ApiUtils.getConversationApiVersion(activity.conversationUser(), intArrayOf(1))
                            val chatViewModel = activity.chatViewModel
                            val credentials = activity.credentials!!
                            val baseUrl = activity.currentUser().baseUrl!!
                            // The location goes to the chat URL with /share appended, using the
                            // objectId and metadata built in the geo branch. For a message without
                            // a geo location, both are empty strings.
                            val url = "${ApiUtils.getChatUrl(apiVersion, baseUrl, token)}/share"
                            val chatRepository = chatViewModel.chatRepository as ChatRepository
                            val sendLocation = chatRepository.ncApi.sendLocation(credentials, url, "geo-location", objectId, metadata)
                            fl.i_2(sendLocation, FunctionBridge(6, ResponseTransform(27)), 1).l(ml.f_2.b).h(vk.b_2.a())
                                .j(ChatObserver(chatViewModel, 4))
                            activity.openConversation(token)
                        }
                    }
                } else {
                    og.j_2.f(activity.binding.container, R.string.nc_common_error_sorry, 0).h()
                }
                return Unit
            }
            2 -> {
                val scope = receiver as CoroutineScope
                result.getOrThrow()
                val proxy = payload as ProxyController
                // Launches ProxyTask in the scope passed to invoke and returns without waiting for
                // it.
                scope.launch(block = ProxyTask(proxy, state, index, null, 0))
                return Unit
            }
            else -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val receiverScope = receiver as ScrollScope
                        val createProxyJob = payload as s1.s_2
                        val createProxy = m1.o_2(2, receiverScope, createProxyJob)
                        // Reads field i of the LazyListLayoutInfo held in the payload's f, which
                        // goes with index and 100 to u1.p0_2.a.
                        val pollingGroupId = (createProxyJob.f.value as LazyListLayoutInfo).i
                        // state is set before the call, whose continuation is this instance, so a
                        // resume only checks result and returns Unit.
                        state = 1
                        if (u1.p0_2.a(createProxy, index, 100, pollingGroupId, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
