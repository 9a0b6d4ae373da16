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
        if (forChat) mutableState.value = mutableState.value.copy(chatPendingFiles = mutableState.value.chatPendingFiles + read)
        else mutableState.value = mutableState.value.copy(createPendingFiles = mutableState.value.createPendingFiles + read)
    }.onFailure { throwable ->
        mutableState.value = mutableState.value.copy(error = throwable.message)
    }
}
