/*
 * Holds the immutable state of the support screen: the ticket list, the open ticket and its
 * messages, the pending attachments for the create form and for the chat, and the busy, dialog,
 * error and session flags. Callers change it through copy inside a state update, and copyWith
 * rebuilds it from a full argument list plus a bit mask.
 */
package support

/**
 * The defaults describe an idle, empty screen: nothing loading or sending, no ticket selected, no
 * pending files and no error.
 */
internal data class SupportUiState(
    val loading: Boolean = false,
    val config: SupportConfig? = null,
    val tickets: List<SupportTicket> = emptyList(),
    val selectedTicket: SupportTicket? = null,
    val messages: List<SupportMessageDto> = emptyList(),
    val sending: Boolean = false,
    val showCreate: Boolean = false,
    val showComplaint: Boolean = false,
    val complaintSending: Boolean = false,
    val createPendingFiles: List<SupportPendingFile> = emptyList(),
    val chatPendingFiles: List<SupportPendingFile> = emptyList(),
    val downloadingAttachmentId: Long? = null,
    val snackbar: String? = null,
    val error: String? = null,
    val unauthorized: Boolean = false,
) {
    companion object {
        /** The compiled default copy (androidx.lifecycle.w0_2 kind 16): every field in order, then a mask whose set bits keep the state's own value. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copyWith(
            s: SupportUiState, loading: Boolean, config: SupportConfig?, tickets: List<*>?, selectedTicket: SupportTicket?,
            messages: List<*>?, sending: Boolean, showCreate: Boolean, showComplaint: Boolean, complaintSending: Boolean,
            createPendingFiles: List<*>?, chatPendingFiles: List<*>?, downloadingAttachmentId: Long?, snackbar: String?,
            error: String?, unauthorized: Boolean, mask: Int,
        ): SupportUiState {
            // Bit n of the mask matches the nth field in declaration order; for example, mask = 5
            // sets bits 0 and 2, so loading and tickets come from s and every other field comes
            // from the arguments.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // Only bits 0 to 14 are tested, so any higher bits have no effect.
            return SupportUiState(
                loading = if (keep(0)) s.loading else loading,
                config = if (keep(1)) s.config else config,
                tickets = if (keep(2)) s.tickets else tickets as List<SupportTicket>,
                selectedTicket = if (keep(3)) s.selectedTicket else selectedTicket,
                messages = if (keep(4)) s.messages else messages as List<SupportMessageDto>,
                sending = if (keep(5)) s.sending else sending,
                showCreate = if (keep(6)) s.showCreate else showCreate,
                showComplaint = if (keep(7)) s.showComplaint else showComplaint,
                complaintSending = if (keep(8)) s.complaintSending else complaintSending,
                createPendingFiles = if (keep(9)) s.createPendingFiles else createPendingFiles as List<SupportPendingFile>,
                chatPendingFiles = if (keep(10)) s.chatPendingFiles else chatPendingFiles as List<SupportPendingFile>,
                downloadingAttachmentId = if (keep(11)) s.downloadingAttachmentId else downloadingAttachmentId,
                snackbar = if (keep(12)) s.snackbar else snackbar,
                error = if (keep(13)) s.error else error,
                unauthorized = if (keep(14)) s.unauthorized else unauthorized,
            )
        }
    }
}
