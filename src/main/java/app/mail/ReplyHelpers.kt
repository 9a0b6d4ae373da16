package app.mail

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import ru.torvanex.pelrotra.feature.mail.MailComposeActivity

/** Helpers of the reply and forward action (ComposeReplyAction). */

/** A quoted HTML body, cleaned as the message view cleans it. */
fun sanitizeHtml(html: String): String = HtmlUtils.sanitizeHtml(html)

/** A plain-text body as HTML text: one kind of line break, HTML characters escaped; null is empty. */
fun normalizePlainText(text: String?): String =
    TextUtils.htmlEncode(text.orEmpty().replace("\r\n", "\n").replace('\r', '\n')).trimEnd()

fun String.escapeHtml(): String = TextUtils.htmlEncode(this)

/**
 * The reply's recipient from the sender as shown and its address: a shown form that already has
 * the address ("Name <a@b>") or is the address is kept; else "Name <address>".
 */
fun String.formatAddress(email: String): String = when {
    email.isBlank() || contains('<') || equals(email, ignoreCase = true) -> this
    else -> "$this <$email>"
}

/** "Re: subject" unless the subject already starts with Re:; a blank subject reads "(без темы)". */
fun toReplySubject(subject: String): String {
    val normalized = subject.trim().ifBlank { "(без темы)" }
    return if (normalized.startsWith("Re:", ignoreCase = true)) normalized else "Re: $normalized"
}

/** The launch with a reply's or forward's recipients, subject, quoted body and Cc row set. */
fun MailComposeLaunch.copy(
    mode: ComposeMode = this.mode,
    toManual: String = initialTo,
    ccManual: String = initialCc,
    subject: String = initialSubject,
    bodyHtml: String = initialBodyHtml,
    showCc: Boolean = showCcBcc,
): MailComposeLaunch = copy(
    mode = mode, initialTo = toManual, initialCc = ccManual, initialSubject = subject,
    initialBodyHtml = bodyHtml, showCcBcc = showCc,
)

/** Starts the compose screen (MailComposeActivity) with the launch in the intent's extras. */
fun createComposeIntent(context: Context, launch: MailComposeLaunch): Intent =
    Intent(context, MailComposeActivity::class.java).also { MailComposeActivity.putLaunch(it, launch) }
