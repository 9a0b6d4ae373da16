/*
 * One callback whose action depends on kind: 0 and 1 read picked URIs on the IO dispatcher and
 * append them to the create or chat pending files, and any other kind downloads an attachment of
 * the selected ticket. It reads and writes the view model's state flow and launches in the view
 * model's scope, so its jobs end when that scope is cancelled.
 */
package support

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SupportUploadCallback(
    private val viewModel: SupportViewModel,
    private val context: Context,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a list of URIs, and an empty pick returns without launching any
                // work.
                val uris = value as List<Uri>
                if (uris.isEmpty()) return
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    val files = viewModel.store.readPendingFiles(context, uris)
                    // update appends atomically, so files from overlapping picks are all kept.
                    viewModel.mutableState.update { it.copy(
                        createPendingFiles = it.createPendingFiles + files,
                    ) }
                }
            }
            1 -> {
                val uris = value as List<Uri>
                if (uris.isEmpty()) return
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    val files = viewModel.store.readPendingFiles(context, uris)
                    viewModel.mutableState.update { it.copy(
                        chatPendingFiles = it.chatPendingFiles + files,
                    ) }
                }
            }
            else -> {
                // Without a loaded config or a selected ticket, nothing is downloaded and no
                // marker is set.
                val attachment = value as SupportAttachment
                val config = viewModel.config ?: return
                val ticket = viewModel.state.value.selectedTicket ?: return
                // Skip when this attachment is already being downloaded.
                if (viewModel.state.value.downloadingAttachmentId == attachment.attachmentId) return
                // The marker is set before launching, so a second tap on the same attachment hits
                // the check above.
                viewModel.mutableState.update { it.copy(
                    downloadingAttachmentId = attachment.attachmentId,
                ) }
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.store.downloadAttachment(context, config, ticket, attachment)
                    // The marker is cleared once downloadAttachment returns, unless another download now holds it.
                    viewModel.mutableState.update {
                        if (it.downloadingAttachmentId == attachment.attachmentId) it.copy(
                            downloadingAttachmentId = null,
                        ) else it
                    }
                }
            }
        }
    }
}
