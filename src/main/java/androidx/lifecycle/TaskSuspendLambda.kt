/*
 * Top-level suspend helpers that each run one piece of coroutine work for a screen or a runtime
 * component. The view-model helpers share one pattern: set a busy flag in the UI state, run the
 * repository call inside runCatching, then clear the flag and reload on success, or store the
 * error message on failure. Only SessionExpiredException sets the unauthorized or session-expired
 * flags. The remaining helpers handle lifecycle-bound work, single-mutation locking, recomposer
 * startup, tap detection, data migrations and a single-message fetch; they do not share any state
 * with each other.
 */
package androidx.lifecycle

import accounts.Account
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleEventObserver
import app.account.SessionExpiredException
import chat.ChatMessageRepository
import app.contact.ContactsViewModel
import conversion.asModel
import app.files.FilesViewModel
import app.background2.c2_2
import app.background2.d3_2
import java.io.File
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.chat.pinned.i2_2
import app.chat.pinned.k3_2
import messages.ChatMessage
import network.RetrofitChatNetwork
import participants.BanActorErrorState
import participants.BanActorSuccessState
import participants.ParticipantsViewModel
import support.Attachment
import support.SupportServer
import support.SupportSession
import support.SupportViewModel
import supportchat.SupportChatViewModel
import app.coroutines2.CurrentUserProvider

/**
 * Registers an observer that runs [block] while [lifecycle] is at least in [state] and suspends
 * until the observer resumes; the observer and its job are released afterwards.
 */
suspend fun repeatWhileInState(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit,
) {
    // A destroyed lifecycle returns at once, so no observer is added and block never runs.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }
    // These refs let the finally block reach the job and observer that are created inside the
    // suspension lambda, whether the suspension ends by resumption, cancellation or an exception.
    val launchedJob = Ref.ObjectRef<Job?>()
    val observer = Ref.ObjectRef<b0_2?>()
    try {
        // The coroutine stays suspended here until the continuation handed to the observer is
        // resumed or this coroutine is cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            val startWorkEvent = when (state) {
                Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
                Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
                Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
                else -> null
            }
            // The event that drops the lifecycle back below the target state, e.g. STARTED maps to
            // ON_STOP and RESUMED maps to ON_PAUSE.
            val cancelWorkEvent = when (state) {
                Lifecycle.State.CREATED -> Lifecycle.Event.ON_DESTROY
                Lifecycle.State.STARTED -> Lifecycle.Event.ON_STOP
                Lifecycle.State.RESUMED -> Lifecycle.Event.ON_PAUSE
                else -> null
            }
            val mutex = Mutex()
            val lifecycleObserver =
                x0_2(startWorkEvent, launchedJob, scope, cancelWorkEvent, continuation, mutex, block)
            observer.element = lifecycleObserver
            // addObserver replays the events up to the current state, so a lifecycle that is
            // already started still delivers the start event to this observer.
            lifecycle.addObserver(lifecycleObserver)
        }
    } finally {
        // Any block that is still running is cancelled, and the observer is removed, on every exit
        // path.
        launchedJob.element?.cancel()
        observer.element?.let { lifecycle.removeObserver(it) }
    }
}

/**
 * Bans an actor through the API and publishes the result to the ban state.
 */
suspend fun banParticipant(
    viewModel: ParticipantsViewModel,
    userProvider: CurrentUserProvider,
    url: String,
    actorType: String,
    actorId: String,
    internalNote: String,
) {
    val banState = viewModel.banState
    // The credentials are fetched on each call; a failure in credentials() ends in the error state
    // just as a failure in banActor does.
    try {
        viewModel.repository.api.banActor(
            userProvider.credentials(),
            url,
            actorType,
            actorId,
            internalNote,
        )
        // This is reached only when banActor returns without throwing.
        banState.k(BanActorSuccessState())
    } catch (e: Exception) {
        banState.k(BanActorErrorState)
        Log.e(ParticipantsViewModel.TAG, "Error banning a participant", e)
    }
}

/**
 * Creates a contact; a blank name falls back to the part of the e-mail before '@'.
 */
internal suspend fun createContact(
    viewModel: ContactsViewModel,
    account: Account,
    name: String,
    email: String,
    note: String,
) {
    val uiState = viewModel.state
    // The flag is set and any old error is cleared before the call, so the UI shows saving rather
    // than a stale error.
    uiState.update { it.copy(savingContact = true, addError = null) }
    runCatching {
        // substringBefore returns the whole string when there is no '@'. The name is not trimmed,
        // but the note is.
        val displayName = if (name.isBlank()) email.substringBefore('@') else name
        viewModel.repository.createContact(account, displayName, email, note.trim())
    }.onSuccess {
        // The add sheet is closed only on success, and then the contact list is reloaded.
        uiState.update { it.copy(addSheetOpen = false, savingContact = false, addError = null) }
        viewModel.load(account)
    }.onFailure { e ->
        uiState.update {
            // For any other error unauthorized is reset to false. An exception with no message
            // falls back to the fixed text.
            it.copy(
                unauthorized = e is SessionExpiredException,
                savingContact = false,
                addError = e.message ?: "Не удалось создать контакт",
            )
        }
    }
}

/**
 * For every element received from [channel], launches work on the newest element available.
 */
suspend fun CoroutineScope.launchForLatest(
    channel: ReceiveChannel<Any?>,
    target: i1.c_2,
    first: t2.u0_2<Any?>,
    second: t2.u0_2<Any?>,
) {
    // The loop suspends until an element arrives, then takes at most one more queued element
    // without waiting. With A, B and C queued, the first pass receives A and launches for B, and
    // the next pass launches for C. Each launch is a separate coroutine; earlier ones are not
    // cancelled here.
    for (element in channel) {
        val latest = channel.tryReceive().getOrNull() ?: element
        @Suppress("UNCHECKED_CAST")
        launch(block = w0_2(latest, target, first, second, null, 14) as suspend CoroutineScope.() -> Unit)
    }
}

/**
 * Runs [block] as the only mutation of [mutatorMutex], interrupting the one that was running.
 */
suspend fun <R> CoroutineScope.mutateWithDefaultPriority(
    mutatorMutex: i1.o0_2,
    block: suspend () -> R,
): R {
    // The scope's context must contain a Job, or the !! throws.
    val mutator = i1.n0_2(this.coroutineContext[Job]!!)
    val currentMutator = mutatorMutex.a
    // This compare-and-set loop retries until this mutator is installed in place of whatever was
    // read.
    while (true) {
        val oldMutator = currentMutator.get() as i1.n0_2?
        if (oldMutator != null && MutatePriority.Default < MutatePriority.Default) {
            throw CancellationException("Current mutation had a higher priority")
        }
        if (currentMutator.compareAndSet(oldMutator, mutator)) {
            // The replaced mutator is cancelled only after the swap succeeds, so a racer that
            // loses the swap cancels nothing and retries.
            oldMutator?.a?.cancel(i1.m0_2("Mutation interrupted"))
            break
        }
    }
    // The new block still waits for the lock, so it starts only after the interrupted block has
    // left its locked section.
    return mutatorMutex.b.withLock {
        try {
            block()
        } finally {
            // The slot is cleared only if it still holds this mutator, so a newer mutator that
            // replaced it stays in place.
            currentMutator.compareAndSet(mutator, null)
        }
    }
}

/**
 * Keeps the duration scale in sync and runs the recomposer until it stops, then detaches [observer].
 */
suspend fun CoroutineScope.runRecomposeWhileCreated(
    durationScaleConsumer: Ref.ObjectRef<c2_2?>,
    recomposer: t2.q1_2,
    source: d0_2,
    observer: LifecycleEventObserver,
    view: View,
) {
    var durationScaleJob: Job? = null
    try {
        val consumer = durationScaleConsumer.element
        // The scale job is started only when a consumer is present; otherwise there is nothing to
        // cancel later.
        durationScaleJob = if (consumer != null) {
            val scaleFlow = d3_2.a(view.context.applicationContext)
            // The current scale is pushed once before the collecting job starts.
            consumer.s.x(scaleFlow.value.toFloat())
            @Suppress("UNCHECKED_CAST")
            launch(block = c_2(scaleFlow, consumer, null, 24) as suspend CoroutineScope.() -> Unit)
        } else {
            null
        }
        val recomposeBlock = t2.p1_2(recomposer, null)
        val frameClock = t2.q_2.x(currentCoroutineContext())
        @Suppress("UNCHECKED_CAST")
        withContext(
            recomposer.a,
            h2.b_2(recomposer, recomposeBlock, frameClock, null, 22) as suspend CoroutineScope.() -> Any?,
        )
    } finally {
        // Runs even on cancellation: the scale job is stopped and the observer is removed from
        // source.
        durationScaleJob?.cancel()
        source.m().q(observer)
    }
}

/**
 * Downloads an attachment into the cache and offers apps to open it.
 */
suspend fun openAttachment(
    viewModel: SupportViewModel,
    attachment: Attachment,
    server: SupportServer,
    session: SupportSession,
    context: Context,
) {
    val uiState = viewModel.uiState
    // The attachment ID marks which download is in progress; every later path resets it to null.
    uiState.value = uiState.value.copy(downloadingAttachmentId = attachment.id)
    runCatching {
        viewModel.repository.downloadAttachment(server, session.token, attachment.id)
    }.onSuccess { (bytes, downloadedType) ->
        val name = attachment.name
        val mimeType = if (downloadedType.isBlank()) attachment.mimeType else downloadedType
        // Characters not allowed in file names are replaced.
        val safeName = Pattern.compile("[\\\\/:*?\"<>|]").matcher(name).replaceAll("_")
        val fileName = if (safeName.isBlank()) "file" else safeName
        // Files share one cache folder, so downloading a file with the same name overwrites the
        // earlier one.
        val directory = File(context.cacheDir, "acmesupport")
        directory.mkdirs()
        val file = File(directory, fileName)
        val uri = try {
            file.writeBytes(bytes)
            // The authority must match a declared FileProvider, and the file must lie in one of
            // its paths; if getUriForFile throws, the catch below stores the error.
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        } catch (e: Exception) {
            uiState.value = uiState.value.copy(downloadingAttachmentId = null, error = e.message)
            // This leaves only the onSuccess lambda and skips the chooser.
            return@onSuccess
        }
        val viewIntent = Intent(Intent.ACTION_VIEW)
        viewIntent.setDataAndType(uri, if (mimeType.isBlank()) "application/octet-stream" else mimeType)
        // NEW_TASK allows starting from a non-activity context; the read grant lets the chosen app
        // open the content URI.
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(Intent.createChooser(viewIntent, "Открыть с помощью"))
        } catch (ex: ActivityNotFoundException) {
            // When no app can open the file, a toast is shown and the download state is still
            // cleared below.
            Toast.makeText(context, "Нет приложения для открытия этого файла", Toast.LENGTH_LONG).show()
        }
        uiState.value = uiState.value.copy(downloadingAttachmentId = null)
    }.onFailure { e ->
        uiState.value = uiState.value.copy(downloadingAttachmentId = null, error = e.message)
    }
}

/**
 * Uploads the picked document tree into the current folder and reloads it.
 */
suspend fun uploadPickedFolder(
    viewModel: FilesViewModel,
    context: Context,
    treeUri: Uri,
    account: Account,
) {
    val uiState = viewModel.uiState
    uiState.value = uiState.value.copy(loading = true, error = null)
    // The path is captured before the upload, so the reload targets the folder the upload went
    // into.
    val currentPath = uiState.value.currentPath
    runCatching {
        val treeDocumentId = DocumentsContract.getTreeDocumentId(treeUri)
        val documentUri = DocumentsContract.buildDocumentUriUsingTree(
            treeUri,
            if (DocumentsContract.isDocumentUri(context, treeUri)) {
                DocumentsContract.getDocumentId(treeUri)
            } else {
                treeDocumentId
            },
        )
        // A null result throws here, which reaches onFailure, where the fixed fallback message is
        // used.
        val documentFile = androidx.documentfile.provider.DocumentFile.fromTreeUri(context, documentUri)!!
        viewModel.uploadDirectory(context, account, documentFile, currentPath, true)
    }.onSuccess {
        // Success only triggers the reload; the loading flag is not reset in this function.
        viewModel.loadPath(account, currentPath)
    }.onFailure { e ->
        uiState.value = uiState.value.copy(
            loading = false,
            error = e.message ?: "Не удалось загрузить папку",
            unauthorized = e is SessionExpiredException,
        )
    }
}

/**
 * Sends a chat message and then reloads the messages.
 */
suspend fun sendChatMessage(viewModel: SupportChatViewModel, account: Account, text: String) {
    val repository = viewModel.repository
    runCatching {
        repository.sendMessage(account, text)
    }.onSuccess {
        // A failed reload is dropped without any state change, because onFailure below applies
        // only to the send result.
        runCatching {
            repository.loadMessages(account)
        }.onSuccess { messages ->
            val uiState = viewModel.uiState
            uiState.value = uiState.value.copy(messages = messages)
        }
    }.onFailure { e ->
        val uiState = viewModel.uiState
        uiState.value = uiState.value.copy(error = e.message, sessionExpired = e is SessionExpiredException)
    }
}

/**
 * Uploads a recorded MP4 audio file to the chat, deletes it on success and refreshes the messages.
 */
suspend fun uploadVoiceMessage(viewModel: SupportChatViewModel, file: File, account: Account, chatId: String) {
    val uiState = viewModel.uiState
    uiState.value = uiState.value.copy(isSending = true, error = null)
    runCatching {
        val bytes = file.readBytes()
        // The reply target is read at upload time and cleared only after success.
        val replyToId = uiState.value.replyTo?.id
        viewModel.repository.uploadFile(account, chatId, file.name, "audio/mp4", bytes, "", replyToId)
        // The recording is deleted only after the upload returns, so a failed upload leaves the
        // file on disk.
        file.delete()
    }.onSuccess {
        uiState.value = uiState.value.copy(isSending = false, replyTo = null)
        viewModel.refreshMessages(account)
    }.onFailure { e ->
        uiState.value = uiState.value.copy(
            isSending = false,
            error = e.message,
            sessionExpired = e is SessionExpiredException,
        )
    }
}

/**
 * Handles each tap gesture of [pointerScope] with the given callbacks.
 */
suspend fun CoroutineScope.detectTaps(
    pointerScope: PointerInputScope,
    onPress: Function3<*, *, *, *>,
    onDoubleTap: Function1<*, *>?,
    onLongPress: Function1<*, *>?,
    onTap: Function1<*, *>?,
) {
    // The press scope wraps pointerScope and is passed, together with the callbacks and this
    // scope, to the gesture handler.
    val pressScope = i2_2(pointerScope)
    m1.l.k(pointerScope, k3_2(this, onPress, onDoubleTap, onLongPress, onTap, pressScope, null))
}

/**
 * Applies every migration that asks for it, collecting its clean-up, and returns the migrated data.
 */
suspend fun runMigrations(
    migrations: List<t6.b_2>,
    cleanUps: ArrayList<Any>,
    startingData: Any?,
): Any? {
    var data = startingData
    // Migrations run in list order, and each one sees the data produced by the earlier ones. An
    // empty list returns startingData unchanged.
    for (migration in migrations) {
        if (migration.a(data)) {
            // The clean-up is recorded before the migration runs, so it is kept even if that
            // migration then throws.
            cleanUps.add(j2.q0(2, migration, null))
            data = migration.b.b(t6.d_2(migration.e.value, migration.f), data)
        }
    }
    return data
}

/**
 * Emits the first message returned for the given request, or null when there is none.
 */
suspend fun FlowCollector<ChatMessage?>.emitFirstMessage(
    repository: ChatMessageRepository,
    credentials: String,
    url: String,
    token: String,
    messageId: String,
) {
    // The cast throws if the repository uses any other network type.
    val messages = (repository.network as RetrofitChatNetwork)
        .getMessageContext(credentials, url, token, messageId, 1, null)
    // Exactly one value is emitted either way, so a collector always receives a message or null.
    if (messages.isNotEmpty()) {
        emit(messages[0].asModel())
    } else {
        emit(null)
    }
}
