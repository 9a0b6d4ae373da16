package support

import android.content.Context
import android.net.Uri

internal suspend fun SupportViewModel.loadAttachments(
    context: Context,
    uris: List<Uri>,
    forChat: Boolean,
) {
    // The outer runCatching only sees failures outside the per-file reads, because each unreadable
    // file is already swallowed.
    runCatching {
        // Files that cannot be read are skipped.
        uris.mapNotNull { runCatching { SupportTicketApi.readUploadFile(context, it) }.getOrNull() }
    }.onSuccess { read ->
        if (read.isEmpty()) return@onSuccess
        // Appends to files already pending for that target, so repeated picks accumulate.
        if (forChat) state = state.copy(chatPendingFiles = state.chatPendingFiles + read)
        else state = state.copy(createPendingFiles = state.createPendingFiles + read)
    }.onFailure { throwable ->
        state = state.copy(error = throwable.message)
    }
}
