package support

/**
 * Immutable screen state replaced through copy. New-ticket and chat attachments use separate
 * pending lists, so picks for one never reach the other.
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
)
