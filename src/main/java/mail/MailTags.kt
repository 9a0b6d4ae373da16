package mail

import app.mail.MailTag

/**
 * The tag typed as [name] (k1.b_2 case 6): the one of [labels] with that name (any letter case), else a new one
 * not yet on the server (id 0, no colour, the name as its IMAP label); null for a blank name.
 */
fun createMailTag(name: String, labels: List<MailTag>): MailTag? {
    val trimmed = name.trim()
    if (trimmed.isEmpty()) return null
    return labels.firstOrNull { it.displayName.equals(trimmed, ignoreCase = true) } ?: MailTag(0L, trimmed, "", trimmed)
}
