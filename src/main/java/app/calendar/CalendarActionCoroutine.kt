package app.calendar

import android.net.Uri
import android.provider.OpenableColumns
import app.auth.AuthSession
import app.files.WebDavClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The calendar's coroutine bodies, picked by kind:
 * - 0, the screen's effect keyed on the event uid the main page hands it (a notification or link):
 *   once the account's events hold that event, its details open and the page's link is cleared
 *   ([first] the uid, [second] the view model, [third] the account, [fourth] the clear action);
 * - 3, after the user settings were saved: the events reload, tasks shown or not as they say
 *   ([first] the view model, [second] the account);
 * - 4, a device file picked as an event attachment: it is uploaded to the account's "Calendar"
 *   folder and its path joins the draft's attachments ([first] the view model, [second] the Uri,
 *   [third] the account).
 */
class CalendarActionCoroutine private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : suspend (CoroutineScope) -> Unit {

    constructor(first: Any?, second: Any?, third: Any?, completion: Any?, kind: Int) : this(kind, first, second, third, null)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Any?, kind: Int) : this(kind, first, second, third, fourth)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val uid = first as String
                val viewModel = second as CalendarViewModel
                if (uid.isBlank()) return
                // The events may still be loading: wait for them (at most 15 s).
                val event = withTimeoutOrNull(15_000L) {
                    viewModel.uiState.first { viewModel.findEvent(uid) != null }
                    viewModel.findEvent(uid)
                } ?: return
                viewModel.selectEvent(event)
                (fourth as () -> Unit).invoke()
            }
            3 -> (first as CalendarViewModel).refreshEvents(second as AuthSession)
            4 -> {
                val viewModel = first as CalendarViewModel
                val uri = second as Uri
                val account = third as AuthSession
                val state = viewModel.uiState
                runCatching {
                    val resolver = viewModel.appContext.contentResolver
                    val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                        if (it.moveToFirst()) it.getString(0) else null
                    } ?: uri.lastPathSegment?.substringAfterLast('/') ?: "attachment"
                    val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: error("Файл недоступен")
                    val client = WebDavClient(viewModel.appContext)
                    // The folder may exist already: its creation may fail.
                    runCatching { client.createFolder(account, ATTACHMENTS_DIR) }
                    client.upload(account, ATTACHMENTS_DIR, name, bytes, resolver.getType(uri))
                    "$ATTACHMENTS_DIR/$name"
                }.onSuccess { path ->
                    val current = state.value
                    state.value = current.copy(
                        attachmentUploading = false,
                        eventDraft = current.eventDraft.copy(attachments = current.eventDraft.attachments + path),
                    )
                }.onFailure {
                    state.value = state.value.copy(attachmentUploading = false, snackMessage = it.message ?: "Не удалось загрузить файл")
                }
            }
            else -> throw IllegalArgumentException("No calendar coroutine of kind $kind")
        }
    }

    private companion object {
        const val ATTACHMENTS_DIR = "/Calendar"
    }
}
