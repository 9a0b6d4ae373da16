/*
 * Decides whether a message detail has a body, which text to render as HTML and whether content
 * counts as HTML, and also gives the date seven days back and a list-item-to-detail conversion;
 * the object forwards to these functions.
 */
package app.mail

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Anchored at the start after optional whitespace: "  <div>" matches, "Hi <div>" does not, and \b
 * stops "<pre" matching as "p".
 */
private const val HTML_DOCUMENT_START_PATTERN = "^\\s*<(?:!DOCTYPE|html|head|body|table|div|p|span|br|meta)\\b"

private val HTML_START_PATTERN = HTML_DOCUMENT_START_PATTERN.toRegex(RegexOption.IGNORE_CASE)

fun MailMessageDetail.hasBody(): Boolean = htmlBody.isNotBlank() || textBody.isNotBlank()

// Falls back to the plain-text body when it starts like an HTML document.
fun MailMessageDetail.renderableHtml(): String {
    if (htmlBody.isNotBlank()) {
        return htmlBody
    }
    // A plain-text body is only used when it opens with a listed tag; otherwise the empty string
    // means nothing to render as HTML.
    if (textBody.isNotBlank() && HTML_START_PATTERN.containsMatchIn(textBody)) {
        return textBody
    }
    return ""
}

fun MailMessageDetail.isHtmlContent(): Boolean =
    isHtml || HTML_START_PATTERN.containsMatchIn(htmlBody) || HTML_START_PATTERN.containsMatchIn(textBody)

fun sevenDaysAgoDate(): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_YEAR, -7)
    return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
}

/**
 * Body fields start empty, so hasBody() is false on the result.
 */
fun MailMessage.toDetail(): MailMessageDetail =
    MailMessageDetail(id, subject, from, fromEmail, "", "", dateInt, "", "", false, flags, emptyList(), tags)

/** The view model reaches the helpers above under this name. */
object MailHtmlUtils {
    fun toPreview(message: MailMessage): MailMessageDetail = message.toDetail()

    fun hasContent(detail: MailMessageDetail): Boolean = detail.hasBody()

    fun lastSevenDaysStart(): String = sevenDaysAgoDate()
}
