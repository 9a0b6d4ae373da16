/*
 * Runs one of ten short coroutine bodies, chosen by kind, most of which call a calendar, file
 * browser, mail, talk or tasks view model with an auth session and write the outcome back into
 * that model's UI state. A launch site builds an instance with one of four constructors, and the
 * coroutine machinery then calls invoke. Invoke uses create to copy the captured fields into a
 * fresh instance bound to the completion, then runs invokeSuspend on it once. Which field a value
 * lands in depends on the constructor used, so create and invokeSuspend must cast each field back
 * to the type that its kind expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.CalDavClient
import app.account.DavEntry
import app.account.SessionExpiredException
import app.auth.AuthSession
import app.files.BrowserViewModel
import app.files.setPreference
import support.StickerLoadCoroutine
import app.mail.MailViewModel
import app.net.buildDavUrl
import app.screens.TaskItem
import app.screens.TasksUiState
import app.screens.TasksViewModel
import app.talk.RoomViewModel
import app.util.deriveUserId
import java.io.Serializable
import java.time.Instant
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Suspend body shared by several launch sites; kind picks the branch, the other fields hold its captured values.
internal class SessionActionJob : SuspendLambda, Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Picks the branch in create, invoke and invokeSuspend; values from 0 to 8 have their own
     * branch, and any other value takes the else branch, which create rebuilds with kind 9.
     */
    @JvmField val kind: Int
    /**
     * Holds the view model for most kinds, but a room id for kind 5 and a Runnable for kind 6,
     * because the fourth constructor moves the view model into value.
     */
    @JvmField val owner: Any?
    @JvmField val session: Any?
    @JvmField val text: Serializable?
    @JvmField val extra: Any?
    @JvmField var value: Any? = null

    /**
     * Arity 2 matches the Function2 signature; note that this constructor takes extra before text,
     * the reverse of the third constructor, so swapping the arguments at a call site puts values
     * in the wrong fields and makes invokeSuspend's casts fail.
     */
    constructor(viewModel: ViewModel?, session: AuthSession?, extra: Any?, text: String?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.owner = viewModel
        this.session = session
        this.extra = extra
        this.text = text
    }

    /**
     * Used by kinds 4 and 8, where value carries a nullable Int user id or Long timestamp that
     * invokeSuspend checks for null before doing anything.
     */
    constructor(value: Number?, owner: Any?, session: Any?, text: Serializable?, extra: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.value = value
        this.owner = owner
        this.session = session
        this.text = text
        this.extra = extra
    }

    /**
     * Takes its arguments in the same order as the fields, owner, session, text, extra.
     */
    constructor(owner: Any?, session: Any?, text: Serializable?, extra: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.owner = owner
        this.session = session
        this.text = text
        this.extra = extra
    }

    /**
     * Here the view model goes into value and owner takes a room id or a Runnable. Later branches
     * must read them from those fields.
     */
    constructor(text: String?, viewModel: ViewModel?, session: AuthSession?, owner: Any?, extra: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.text = text
        this.value = viewModel
        this.session = session
        this.owner = owner
        this.extra = extra
    }

    /**
     * Each cast checks the captured type for its kind, so a launch site that stored the wrong type
     * fails here with a ClassCastException before any work starts.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> {
                // Storing the incoming value, the CoroutineScope passed by invoke, keeps it on the
                // new instance; only the else branch in invokeSuspend reads it.
                val instance = SessionActionJob(owner as CalendarViewModel as Any?, session as AuthSession as Any?, text as String as Serializable?, extra as String as Any?, continuation, 0)
                instance.value = value
                instance
            }
            1 -> {
                val instance = SessionActionJob(owner as CalendarViewModel, session as AuthSession, text as String, extra as DavEntry, continuation, 1)
                instance.value = value
                instance
            }
            2 -> {
                val instance = SessionActionJob(owner as CalendarViewModel, session as AuthSession, extra as CalendarSelection, text as String, continuation, 2)
                instance.value = value
                instance
            }
            3 -> {
                val instance = SessionActionJob(owner as BrowserViewModel as Any?, session as AuthSession as Any?, text as String as Serializable?, extra as String as Any?, continuation, 3)
                instance.value = value
                instance
            }
            // Kinds 4, 5, 6 and 8 copy this.value forward instead of the scope, because value
            // already holds their user id, view model or timestamp.
            4 -> SessionActionJob(this.value as Int?, owner as MailViewModel, session as AuthSession, text as Int?, extra as Runnable, continuation, 4)
            5 -> SessionActionJob(text as String?, this.value as RoomViewModel, session as AuthSession, owner as Long?, extra as Runnable, continuation, 5)
            6 -> SessionActionJob(text as String?, this.value as TasksViewModel, session as AuthSession, owner as Runnable, extra as MutableState<TasksUiState>, continuation, 6)
            7 -> {
                val instance = SessionActionJob(owner as TasksViewModel, session as AuthSession, extra as ArrayList<TaskItem> as Any?, text as String, continuation, 7)
                instance.value = value
                instance
            }
            8 -> SessionActionJob(this.value as Long?, owner as q2.u_2, session as q2.b0_2, text as Locale, extra as MutableState<TextFieldValue>, continuation, 8)
            else -> {
                // The scope stored here becomes the scope that the else branch of invokeSuspend
                // launches its two child coroutines into.
                val instance = SessionActionJob(owner as v1.g_2, session as h4.d1_2, text as b4.d_2, extra as mq.h1_2, continuation, 9)
                instance.value = value
                instance
            }
        }
    }

    /**
     * Kinds 0 to 8 return Unit after the body runs, while the else kind returns whatever
     * invokeSuspend returns, which is the Job from its last launch.
     */
    override operator fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val instance = create(scope, completion) as SessionActionJob
        return when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8 -> {
                instance.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> instance.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Runs the chosen body straight through, with no suspension point in any branch.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                // Rethrows if the coroutine was resumed with a failure, before any captured value
                // is read.
                result.getOrThrow()
                val viewModel = owner as CalendarViewModel
                val uiState = viewModel.uiState
                val session = session as AuthSession
                val ics = text as String
                val filename = extra as String
                // The repository's returned count becomes the snack text; any exception is caught,
                // and its message, possibly null, goes into the error field.
                runCatching { viewModel.repository.pushEvents(session, ics, filename) }
                    .onSuccess { count ->
                        CalendarViewModel.launchSync(viewModel, session)
                        uiState.value = uiState.value.copy(snackMessage = "Импортировано событий: " + count)
                    }
                    .onFailure { e -> uiState.value = uiState.value.copy(error = e.message) }
                Unit
            }
            1 -> {
                result.getOrThrow()
                val viewModel = owner as CalendarViewModel
                val session = session as AuthSession
                val noteHref = text as String
                val selectedCal = extra as DavEntry
                runCatching {
                    val dir = selectedCal.directory ?: ""
                    // Falls back to deriving the user id from the session when davUserId is null;
                    // a calendar with no directory gets an empty directory string.
                    val user = session.davUserId ?: deriveUserId(session)
                    val url = buildDavUrl(session.serverUrl, user, noteHref)
                    // The display name is the part after the last slash, so "docs/a.pdf" gives
                    // "a.pdf", and an href with no slash is used whole.
                    FileAttachment(noteHref.substringAfterLast('/', noteHref), url, dir)
                }.onSuccess { attachment ->
                    viewModel.applyStateChange(AttachmentStateUpdate(attachment, 0))
                    val uiState = viewModel.uiState
                    // Closes the file picker only on success, so after a failure the picker stays
                    // open with the error shown.
                    uiState.value = uiState.value.copy(filesPickerOpen = false, snackMessage = "Файл прикреплён")
                }.onFailure { e ->
                    val uiState = viewModel.uiState
                    uiState.value = uiState.value.copy(error = e.message)
                }
                Unit
            }
            2 -> {
                result.getOrThrow()
                val viewModel = owner as CalendarViewModel
                val session = session as AuthSession
                val selected = extra as CalendarSelection
                val principal = text as String
                runCatching { viewModel.repository.removeCalendarShare(session, selected.href, principal) }
                    .onSuccess {
                        val uiState = viewModel.uiState
                        val state = uiState.value
                        // Removes every share whose principal equals the one just revoked,
                        // including duplicates.
                        uiState.value = state.copy(editCalendarShares = viewModel.uiState.value.editCalendarShares.filter { it.principal != principal })
                    }
                    .onFailure { e ->
                        val uiState = viewModel.uiState
                        uiState.value = uiState.value.copy(snackMessage = "Не удалось убрать доступ: " + e.message)
                    }
                Unit
            }
            3 -> {
                result.getOrThrow()
                val viewModel = owner as BrowserViewModel
                val session = session as AuthSession
                val downloadDir = text as String
                val watchDir = extra as String
                runCatching { viewModel.uploader.setPreference(session, downloadDir, watchDir) }
                    .onSuccess { viewModel.refresh(session) }
                    .onFailure { e ->
                        val stateFlow = viewModel.stateFlow
                        // Marks the state unauthorized only for SessionExpiredException, and uses
                        // a fixed message when the exception has none.
                        stateFlow.value = stateFlow.value.copy(unauthorized = e is SessionExpiredException, error = e.message ?: "Не удалось сохранить настройку")
                    }
                Unit
            }
            4 -> {
                result.getOrThrow()
                // With a null user id nothing happens, and the Runnable in extra does not run
                // either.
                val userId = value as Int?
                if (userId != null) {
                    val viewModel = owner as MailViewModel
                    val session = session as AuthSession
                    val accountId = text as Int?
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = StickerLoadCoroutine(viewModel, session, accountId, userId) as suspend CoroutineScope.() -> Unit)
                    (extra as Runnable).run()
                }
                Unit
            }
            5 -> {
                result.getOrThrow()
                // A null or blank room name skips both opening the room and running the Runnable.
                val text = this.text as String?
                if (text != null && !text.isBlank()) {
                    val viewModel = value as RoomViewModel
                    val session = session as AuthSession
                    val roomId = owner as Long?
                    viewModel.openRoom(session, text, roomId)
                    (extra as Runnable).run()
                }
                Unit
            }
            6 -> {
                result.getOrThrow()
                // The guard reads lists from the state passed in extra, while the lookup below
                // reads them from the view model's own state.
                val text = this.text as String?
                if (text != null && !text.isBlank() && !(extra as MutableState<TasksUiState>).value.lists.isEmpty()) {
                    val viewModel = value as TasksViewModel
                    val session = session as AuthSession
                    val tab = owner as Runnable
                    val lists = viewModel.uiState.value.lists
                    // Exact name match first, then a partial match on the href.
                    val target = if (text.isBlank()) {
                        null
                    } else {
                        lists.firstOrNull { it.slug.equals(text, ignoreCase = true) }
                            ?: lists.firstOrNull { it.href.contains(text, ignoreCase = true) }
                    }
                    if (target != null) {
                        viewModel.selectList(target.href, session)
                    }
                    // The Runnable runs even when no list matched, so the tab switch happens
                    // without a new selection.
                    tab.run()
                }
                Unit
            }
            7 -> {
                result.getOrThrow()
                val session = session as AuthSession
                val viewModel = owner as TasksViewModel
                val uiState = viewModel.state
                // Sets the progress flag and clears the old error before any network call, so the
                // UI can show deletion in progress.
                uiState.update { it.copy(deletingCompleted = true, error = null) }
                val tasks = extra as ArrayList<TaskItem>
                val outcome = runCatching {
                    // Deletes completed tasks one at a time; the first failure stops the loop, and
                    // deletions made before it are not undone.
                    val caldav = viewModel.repository.createClient(session)
                    tasks.filter { it.isCompleted }.forEach { CalDavClient.deleteTask(caldav, it.toRecord()) }
                }
                val href = text as String
                outcome.onSuccess {
                    uiState.update { it.copy(deletingCompleted = false) }
                    // Reloads the list at the captured href only after every delete succeeded; on
                    // failure the progress flag is cleared and no reload happens.
                    viewModel.loadTasks(session, href)
                }.onFailure { e ->
                    uiState.update { it.copy(deletingCompleted = false, error = e.message ?: "Не удалось удалить", unauthorized = e is SessionExpiredException) }
                }
                Unit
            }
            8 -> {
                result.getOrThrow()
                val timestamp = value as Long?
                if (timestamp != null) {
                    val calendarModel = owner as q2.u_2
                    val format = session as q2.b0_2
                    val locale = text as Locale
                    val textState = extra as MutableState<TextFieldValue>
                    // The millisecond timestamp is turned into a local date in the zone held by
                    // q2.w_2.e and formatted with the pattern from format.c and the given locale.
                    val millis = timestamp.toLong()
                    val pattern = format.c
                    val formatter = q2.g_2.j(pattern, locale, (calendarModel as q2.w_2).b)
                    val formatted = Instant.ofEpochMilli(millis).atZone(q2.w_2.e).toLocalDate().format(formatter)
                    // Puts the cursor at the end of the text, so a 10-character result gets
                    // TextRange(10, 10); an empty result gets TextRange.Zero.
                    textState.value = TextFieldValue(formatted, if (formatted.length == 0) TextRange.Zero else TextRange(formatted.length, formatted.length))
                }
                Unit
            }
            else -> {
                result.getOrThrow()
                // The scope here is the one create stored in value, so both launches become
                // children of the scope that invoke received.
                val scope = value as CoroutineScope
                val holder = owner as v1.g_2
                scope.launch(block = m1.g0_2(holder, session as h4.d1_2, text as b4.d_2, null, 26) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = tm.e_2(holder, extra as mq.h1_2, null, 4) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
