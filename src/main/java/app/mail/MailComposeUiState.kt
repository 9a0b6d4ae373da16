/*
 * Holds the compose screen's state as one immutable value: recipients, subject, send-later choice,
 * attachments, menu and picker flags, and progress, error and finish markers, changed by copying.
 */
package app.mail

import app.contact.ContactItem
import java.time.LocalDateTime

/**
 * customSendAt defaults to the moment of construction cut to the minute, so 14:37:52.4 becomes
 * 14:37:00; copy() keeps the earlier value instead of taking a new now.
 */
data class MailComposeUiState(
    val to: String = "",
    val cc: String = "",
    val bcc: String = "",
    val subject: String = "",
    val showCcBcc: Boolean = false,
    val requestMdn: Boolean = false,
    val toolbarVisible: Boolean = false,
    val moreMenuOpen: Boolean = false,
    val sendLaterMenuOpen: Boolean = false,
    val selectedSendPreset: SendPreset = SendPreset.NOW,
    val customSendAt: LocalDateTime = LocalDateTime.now().withSecond(0).withNano(0),
    val attachments: List<DraftAttachment> = emptyList(),
    val uploadingAttachments: Boolean = false,
    val attachmentMenuOpen: Boolean = false,
    val sending: Boolean = false,
    val error: String? = null,
    val finished: Boolean = false,
    val activeRecipientField: RecipientType? = null,
    val suggestions: List<ContactItem> = emptyList(),
    val origin: ComposeMode = ComposeMode.NEW,
    val datePickerOpen: Boolean = false,
    val timePickerOpen: Boolean = false,
    val sendLaterEnabled: Boolean = false,
) {
    /** Sending or uploading attachments: new picks wait until it ends. */
    val isBusy: Boolean get() = sending || uploadingAttachments
}
