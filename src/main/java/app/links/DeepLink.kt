package app.links

import app.main.AppSection

/** Where a server URL leads in the app: a section and the item to open there (applyDeepLink). */
data class DeepLink(
    val section: AppSection,
    val talkToken: String? = null,
    val messageId: Long? = null,
    val ticketId: String? = null,
    val threadId: Int? = null,
    val mailboxId: Int? = null,
    val eventId: String? = null,
    val cardId: Int? = null,
    val fileId: Long? = null,
    val taskId: String? = null,
)
