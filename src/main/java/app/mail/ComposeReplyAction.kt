/*
 * Builds and launches the mail compose screen for a reply, reply-all or forward of a message. The
 * compose method first picks the sending account from the shared UI state. It then seeds a
 * MailComposeLaunch with the session credentials and the chosen send preset. Next it quotes the
 * original message as HTML and sets recipients, subject and Cc visibility for the mode. Finally it
 * hands the resulting intent to the launcher. If no usable account is found, a toast is shown and
 * nothing is launched.
 */
package app.mail

import android.content.Context
import android.widget.Toast
import app.auth.AuthSession
import app.dispatch.ActionCallback
import app.launch.IntentLauncher
import app.state.StateHolder

class ComposeReplyAction(
    val context: Context,
    val account: AuthSession,
    val launcher: IntentLauncher,
    val stateSource: StateHolder<MailUiState>
) : ActionCallback {
    /**
     * Arguments arrive untyped through ActionCallback, so the casts below throw if a caller passes
     * other types. sendAt may be null for an unscheduled send. Every path returns Unit.
     */
    override fun compose(mode: Any?, detail: Any?, sendPreset: Any?, sendAt: Any?): Any? {
        mode as ComposeMode
        detail as MailMessageDetail
        sendPreset as SendPreset
        sendAt as Long?
        val selectedFolder = stateSource.value.selectedFolder
        // Prefers the account that owns the selected folder. It falls back to the first account
        // when that id is not found or no folder is selected. An empty account list yields null.
        val selectedAccount = if (selectedFolder != null) {
            stateSource.value.accounts.firstOrNull { it.id == selectedFolder.accountId } ?: stateSource.value.accounts.firstOrNull()
        } else {
            stateSource.value.accounts.firstOrNull()
        }

        if (selectedAccount == null) {
            Toast.makeText(context, "Учётная запись почты не найдена", Toast.LENGTH_SHORT).show()
            return Unit
        }
        val fromEmail = selectedAccount.email
        val fromId = selectedAccount.id
        // Also rejects an account record that exists but has a non-positive id or a blank email,
        // since both are needed as the sender.
        if (fromId <= 0 || fromEmail.isBlank()) {
            Toast.makeText(context, "Учётная запись почты не найдена", Toast.LENGTH_SHORT).show()
            return Unit
        }

        // Declared as var because each mode replaces it with a copy carrying mode-specific fields,
        // while NEW keeps this base as built.
        var initialLaunch = MailComposeLaunch(
            serverUrl = account.serverUrl,
            username = account.username,
            password = account.appPassword,
            trustAllCerts = account.trustAllCerts,
            accountId = selectedAccount.id,
            accountEmail = selectedAccount.email,
            accountName = selectedAccount.name,
            mailboxId = stateSource.value.selectedFolder?.mailboxId,
            initialSendPreset = sendPreset,
            initialCustomSendAtEpochSeconds = sendAt
        )

        val toAddress = detail.to
        val subject = detail.subject.orEmpty()
        val fromAddress = detail.from.orEmpty()
        
        val fromName = if (fromAddress.isBlank()) "" else {
            val regex = Regex("<([^>]+)>")
            val match = regex.find(fromAddress)
            match?.groupValues?.get(1)?.trim() ?: detail.fromEmail.orEmpty().ifBlank { fromAddress.trim() }
        }

        // The full From header is kept for display when present. The extracted address is used
        // only when the header is blank, with a fixed placeholder if both are empty.
        val fromPretty = if (fromAddress.isBlank()) fromName else fromAddress
        val senderName = fromPretty.ifBlank { "Неизвестный" }
        // An HTML body is sanitized. Otherwise the plain text, or the HTML body as fallback, is
        // normalized and its newlines become <br> so line breaks survive inside the blockquote.
        val originalBodyHtml = if (detail.hasHtmlBody && !detail.bodyHtml.isNullOrBlank()) {
            sanitizeHtml(detail.bodyHtml)
        } else {
            normalizePlainText(if (!detail.bodyPlain.isNullOrBlank()) detail.bodyPlain else detail.bodyHtml)
                .replace("\n", "<br>")
        }

        val formattedDate = MailUi.formatDateTime(detail.dateInt)
        val senderNameEscaped = senderName.ifBlank { "Неизвестный" }

        // Forward gets a header block with sender, date, subject and recipients, while both reply
        // modes get a one-line attribution. Every interpolated value is HTML-escaped, but
        // originalBodyHtml is appended as already prepared HTML.
        val quotedContent = when (mode) {
            ComposeMode.FORWARD -> {
                val fwdSenderName = senderNameEscaped.escapeHtml()
                val formattedDateEscaped = formattedDate.escapeHtml()
                val subjectEscaped = subject.escapeHtml()
                val toEscaped = toAddress.escapeHtml()
                """
                <p>-------- Пересылаемое сообщение --------</p>
                <p><b>От:</b> $fwdSenderName</p>
                <p><b>Дата:</b> $formattedDateEscaped</p>
                <p><b>Тема:</b> $subjectEscaped</p>
                <p><b>Кому:</b> $toEscaped</p>
                """.trimIndent()
            }

            else -> {
                val senderLineName = senderNameEscaped.escapeHtml()
                val formattedDateEscaped = formattedDate.escapeHtml()
                """
                <p>$formattedDateEscaped, $senderLineName писал(а):</p>
                """.trimIndent()
            }
        }

        // The quote header and original body share one blockquote, preceded by two line breaks
        // that leave empty lines above it.
        val replyBodyHtml = """<br><br><blockquote class="quote">$quotedContent$originalBodyHtml</blockquote>"""

        when (mode) {
            ComposeMode.REPLY -> {
                initialLaunch = initialLaunch.copy(
                    mode = ComposeMode.REPLY,
                    toManual = senderName.formatAddress(fromName),
                    subject = toReplySubject(subject),
                    bodyHtml = replyBodyHtml,
                    showCc = false
                )
            }

            ComposeMode.REPLY_ALL -> {
                val selfEmailLower = fromEmail.lowercase()
                val senderNameLower = fromName.lowercase()

                // Merges To and Cc, splitting on commas and semicolons, and reduces each entry to
                // its bracketed address when it has one. It then drops blanks, the original
                // sender's address and the user's own address, and removes exact duplicates. For
                // example, "Bob <b@x>; me@y" with own address me@y leaves "b@x". The sender goes
                // into To instead.
                val recipients = "$toAddress,${detail.cc}".split(',', ';')
                    .map { address ->
                        val raw = address.trim()
                        val email = if (raw.isBlank()) "" else {
                            val regex = Regex("<([^>]+)>")
                            val match = regex.find(raw)
                            match?.groupValues?.get(1)?.trim() ?: raw.trim()
                        }
                        email.ifBlank { address.trim() }
                    }
                    .filter { it.isNotBlank() }
                    .filterNot { candidate ->
                        candidate.equals(senderNameLower, ignoreCase = true) ||
                            candidate.equals(selfEmailLower, ignoreCase = true)
                    }
                    .distinct()
                    .joinToString(", ")

                // The Cc field is shown only when at least one recipient remains after filtering.
                initialLaunch = initialLaunch.copy(
                    mode = ComposeMode.REPLY_ALL,
                    toManual = senderName.formatAddress(fromName),
                    ccManual = recipients,
                    subject = toReplySubject(subject),
                    bodyHtml = replyBodyHtml,
                    showCc = recipients.isNotBlank()
                )
            }

            ComposeMode.FORWARD -> {
                // A blank subject gets a placeholder, and an existing Fwd: or Fw: prefix in any
                // case is kept rather than doubled. So "fw: Plan" stays as is, and "Plan" becomes
                // "Fwd: Plan".
                val normalized = subject.trim().ifBlank { "(без темы)" }
                val forwardedSubject = if (
                    normalized.startsWith("Fwd:", ignoreCase = true) ||
                    normalized.startsWith("Fw:", ignoreCase = true)
                ) normalized else "Fwd: $normalized"

                initialLaunch = initialLaunch.copy(
                    mode = ComposeMode.FORWARD,
                    subject = forwardedSubject,
                    bodyHtml = replyBodyHtml,
                    showCc = false
                )
            }

            // NEW leaves the base launch untouched, so no quote, subject or recipients are added.
            ComposeMode.NEW -> {
            }
        }

        // The intent is passed to the launcher as its target state rather than started directly
        // here.
        val intent = createComposeIntent(context, initialLaunch)
        launcher.setTargetState(intent)
        return Unit
    }
}
