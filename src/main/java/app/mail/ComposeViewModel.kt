/*
 * Holds the compose screen's state as one immutable MailComposeUiState inside a StateFlow,
 * replaced by copy on each change. The init block seeds recipients, subject, origin and send time
 * from the launch arguments. Recipient edits go through onRecipientChanged into updateSuggestions,
 * and picking a suggestion goes through applyContact, which rewrites the field's last token. The
 * open flags of the menus and pickers are set together, so opening one closes those it conflicts
 * with, and pickerIntent builds the file picker launch from the session and the current
 * pickerMode.
 */
package app.mail

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import app.auth.AuthSession
import app.sync2.SyncAdapter
import app.contact.ContactItem
import app.contact.NamedItemComparator
import ru.torvanex.pelrotra.feature.mail.MailFilesPickerActivity
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ComposeViewModel(val args: app.mail.MailComposeLaunch, val contactRepository: app.sync2.SyncAdapter?) : ViewModel() {

    /**
     * While null, pickerIntent returns null.
     */
    var pickerMode: ShareType? = null

    /** The id of the next attachment added from the cloud; counts down from -1, below the server's ids. */
    var nextLocalAttachmentId = -1

    val primaryHandler = rp.d_2(17)

    val secondaryHandler = fl.v_2(16)

    /**
     * The only mutable source of state; uiState and state both expose this same flow.
     */
    val composeState = MutableStateFlow(MailComposeUiState())

    val uiState: StateFlow<MailComposeUiState> = composeState.asStateFlow()

    /** Callers read and write the compose state under this name too. */
    val state: MutableStateFlow<MailComposeUiState> get() = composeState

    /**
     * Suggestions are searched only in this list, and it starts empty, so nothing matches until it
     * is assigned.
     */
    var contacts: List<ContactItem> = emptyList()

    var suggestionIndex = -1

    init {
        // Epoch seconds from the launch are shown in the device's time zone; without them the send
        // time defaults to the current minute, so 14:37:52.123 becomes 14:37:00.
        val scheduledAt = args.initialCustomSendAtEpochSeconds
        val time = scheduledAt?.let { LocalDateTime.ofInstant(Instant.ofEpochSecond(it.toLong()), ZoneId.systemDefault()) }
            ?: LocalDateTime.now().withSecond(0).withNano(0)
        // The CC/BCC row is shown when the launch asks for it or already carries a non-blank CC
        // value.
        composeState.value = MailComposeUiState(
            to = args.initialTo,
            cc = args.initialCc,
            subject = args.initialSubject,
            showCcBcc = args.showCcBcc || args.initialCc.isNotBlank(),
            origin = args.mode,
            customSendAt = time,
        )
    }

    val presets = ScheduleOptions.buildPresets()

    /**
     * Reads the given field's text from the latest state, not from any cached copy.
     */
    fun fieldValue(field: RecipientType): String {
        val state = composeState.value
        return when (field) {
            RecipientType.TO -> state.to
            RecipientType.CC -> state.cc
            RecipientType.BCC -> state.bcc
        }
    }

    fun dismissSuggestions() {
        composeState.update { it.copy(activeRecipientField = null, suggestions = emptyList()) }
    }

    fun pickerIntent(context: Context, session: AuthSession): Intent? {
        // Returns null when no pickerMode is set; otherwise the mode string travels as the "mode"
        // extra beside the session's user name, app password, server URL and certificate flag.
        val mode = when (pickerMode ?: return null) {
            ShareType.ATTACHMENT -> "attachment"
            ShareType.SHARE_LINK -> "share_link"
        }
        val intent = Intent(context, MailFilesPickerActivity::class.java)
        intent.putExtra("username", session.username)
        intent.putExtra("password", session.appPassword)
        intent.putExtra("server_url", session.serverUrl)
        intent.putExtra("trust_all_certs", session.trustAllCerts)
        intent.putExtra("mode", mode)
        return intent
    }

    fun applyContact(field: RecipientType, contact: ContactItem) {
        val raw = fieldValue(field)
        val name = contact.displayName.trim()
        val email = contact.email.trim()
        var replacement = name
        if (email.isNotBlank()) {
            // The contact becomes "Name <email>", or only the email when the name is blank or
            // equals the email ignoring case, or only the name when the email is blank.
            replacement = if (name.isNotBlank() && !name.equals(email, ignoreCase = true)) "$name <$email>" else email
        }
        // Replace only the token after the last separator, keeping the earlier recipients
        val separator = maxOf(raw.lastIndexOf(','), raw.lastIndexOf(';'))
        if (separator >= 0) {
            val prefix = raw.substring(0, separator + 1)
            replacement = if (prefix.endsWith(' ')) prefix + replacement else "$prefix $replacement"
        }
        // The trailing ", " starts a new blank token, so the next updateSuggestions call finds
        // nothing to match until more is typed.
        val newValue = "$replacement, "
        composeState.update {
            when (field) {
                RecipientType.TO -> it.copy(to = newValue, activeRecipientField = field, suggestions = emptyList())
                RecipientType.CC -> it.copy(cc = newValue, activeRecipientField = field, suggestions = emptyList())
                RecipientType.BCC -> it.copy(bcc = newValue, activeRecipientField = field, suggestions = emptyList())
            }
        }
    }

    /**
     * Opening or closing the send-later menu always closes both pickers.
     */
    fun setScheduleDialogOpen(open: Boolean) {
        composeState.update { it.copy(datePickerOpen = false, timePickerOpen = false, sendLaterMenuOpen = open) }
    }

    /**
     * The date picker replaces both the time picker and the send-later menu.
     */
    fun setDatePickerOpen(open: Boolean) {
        composeState.update { it.copy(datePickerOpen = open, timePickerOpen = false, sendLaterMenuOpen = false) }
    }

    /**
     * Only the date picker is closed here; sendLaterMenuOpen keeps its value.
     */
    fun setTimePickerOpen(open: Boolean) {
        composeState.update { it.copy(datePickerOpen = false, timePickerOpen = open) }
    }

    fun setMoreMenuOpen(open: Boolean) {
        composeState.update { it.copy(moreMenuOpen = open) }
    }

    fun setAttachmentMenuOpen(open: Boolean) {
        composeState.update { it.copy(attachmentMenuOpen = open) }
    }

    fun toggleToolbar() {
        composeState.update { it.copy(toolbarVisible = !it.toolbarVisible) }
    }

    /**
     * Flips the overflow menu and closes every scheduling dialog, whichever way it flips.
     */
    fun toggleMenu() {
        composeState.update {
            it.copy(moreMenuOpen = !it.moreMenuOpen, datePickerOpen = false, timePickerOpen = false, sendLaterMenuOpen = false)
        }
    }

    /**
     * The field text is stored first, then suggestions are recomputed from that same value.
     */
    fun onRecipientChanged(field: RecipientType, value: String) {
        composeState.update {
            when (field) {
                RecipientType.TO -> it.copy(to = value, activeRecipientField = field)
                RecipientType.CC -> it.copy(cc = value, activeRecipientField = field)
                RecipientType.BCC -> it.copy(bcc = value, activeRecipientField = field)
            }
        }
        updateSuggestions(field, value)
    }

    fun updateSuggestions(field: RecipientType, raw: String) {
        // Suggest contacts matching the token after the last separator
        val token = raw.substringAfterLast(',').substringAfterLast(';').trim()
        var suggestions: List<ContactItem> = emptyList()
        // When contactRepository is null no suggestions are offered, although the matching below
        // reads only the contacts list.
        if (contactRepository != null && token.isNotBlank()) {
            val query = token.trim()
            if (query.isNotEmpty()) {
                // A contact matches when the query is a case-insensitive substring of its display
                // name or its email.
                val matches = contacts.filter {
                    it.displayName.contains(query, ignoreCase = true) || it.email.contains(query, ignoreCase = true)
                }
                val ranking = NamedItemComparator(eu.g1_2(query, 1), query)
                // At most 12 matches are kept, after sorting with the ranking built from the
                // query.
                suggestions = matches.sortedWith(app.account.DavComparator(1, ranking)).take(12)
            }
        }
        // The active field is set even when the list is empty, so a blank token clears any earlier
        // suggestions.
        composeState.update { it.copy(activeRecipientField = field, suggestions = suggestions) }
    }
}
