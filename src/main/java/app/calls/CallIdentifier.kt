package app.calls

/**
 * The name an incoming call is shown under: the push title, else its body, else the caller id.
 * May be blank; callers fall back further.
 */
object CallIdentifier {
    fun describe(title: String, body: String, callerId: String?): String =
        title.trim().ifBlank { body.trim() }.ifBlank { callerId?.trim().orEmpty() }
}
