package app.talk

private val messagePlaceholder = Regex("\\{([a-zA-Z0-9_-]+)}")

/**
 * The message with its "{key}" placeholders filled from [params]: mentions become "@name", other
 * parameters their name; a placeholder without a parameter becomes [fallback].
 * Example: "Hi {mention-user1}" with user1 = "Anna" gives "Hi @Anna".
 */
fun resolveMessageParams(message: String, fallback: String, params: Map<String, TalkMessageParameter>): String =
    messagePlaceholder.replace(message) { match ->
        val param = params[match.groupValues[1]] ?: return@replace fallback
        when (param.type) {
            "user", "guest", "call", "user-group", "group", "email", "federated_user" -> "@" + param.name
            else -> param.name
        }
    }

/** The text of the message with its parameters filled in. */
fun TalkMessage.resolvedText(): String = resolveMessageParams(text, "", messageParameters)

/** One line of plain text for a room list preview: no markdown, line breaks as spaces. */
fun toPreviewText(text: String): String = stripMarkdown(text).replace(Regex("\\s+"), " ").trim()

/** The path of [name] inside the attachments [folder], e.g. ("/Talk/", "a.txt") gives "/Talk/a.txt". */
fun buildRoomPath(folder: String, name: String): String {
    val dir = folder.trim().trim('/')
    return if (dir.isEmpty()) "/$name" else "/$dir/$name"
}
