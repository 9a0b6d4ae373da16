package support

/**
 * One support request as listed for the user (or, for admins, for everyone). Dates are ISO
 * instants as the support API sends them; activityAt is the last update, or the creation when
 * there was none, and orders the list.
 */
data class SupportTicket(
    val ticketNumber: String,
    val topic: String,
    val subject: String,
    val status: String,
    val unread: Boolean,
    val lastMessage: String,
    val clientName: String,
    val number: Long?,
    val createdAt: String,
    val updatedAt: String,
) {
    val id: String get() = ticketNumber

    @JvmField
    val activityAt: String = updatedAt.ifBlank { createdAt }

    /** The state the status text names: closed, in progress, or new for anything else. */
    fun statusType(): TicketStatus {
        val text = status.trim().lowercase()
        return when {
            text.startsWith("закрыт") || text == "closed" -> TicketStatus.Closed
            text == "в работе" || text == "in progress" || text == "progress" -> TicketStatus.Progress
            else -> TicketStatus.New
        }
    }
}
