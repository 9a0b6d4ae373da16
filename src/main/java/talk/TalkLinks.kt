package talk

import app.talk.TalkMention

/** The link without its fragment: "https://h/call/abc#x" gives "https://h/call/abc". */
fun stripFragment(url: String): String = url.substringBefore('#')

/**
 * The room token of a call link path: what follows "/call/" up to the next '/', '?' or '#'.
 * Null when the path is null, has no "/call/" or the token is blank.
 */
fun extractCallToken(path: String?): String? {
    if (path == null) return null
    val marker = "/call/"
    val start = path.indexOf(marker)
    if (start < 0) return null
    return path.substring(start + marker.length).takeWhile { it != '/' && it != '?' && it != '#' }.ifBlank { null }
}

/**
 * The text that a picked mention puts in the draft: "@" and the mention id, quoted when the id
 * holds anything but letters, digits and "_.@-" (for example "@\"guest/abc\"").
 */
fun mentionToken(mention: TalkMention): String {
    val id = mention.mentionId.ifBlank { mention.id }
    return if (id.all { it.isLetterOrDigit() || it in "_.@-" }) "@$id" else "@\"$id\""
}
