/*
 * Reads each picked Uri into a pending upload file and appends the readable ones to either the
 * chat list or the create list in the view model's state.
 */
package support

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.flow.update

internal suspend fun SupportViewModel.loadAttachments(
    context: Context,
    uris: List<Uri>,
    forChat: Boolean,
) {
    runCatching {
        // Files that cannot be read are skipped.
        uris.mapNotNull { runCatching { SupportTicketApi.readUploadFile(context, it) }.getOrNull() }
    }.onSuccess { read ->
        if (read.isEmpty()) return@onSuccess
        if (forChat) mutableState.update { it.copy(chatPendingFiles = it.chatPendingFiles + read) }
        else mutableState.update { it.copy(createPendingFiles = it.createPendingFiles + read) }
    }.onFailure { throwable ->
        mutableState.update { it.copy(error = throwable.message) }
    }
}
