/*
 * Carries one Talk push's title and body with an optional room token, message id and URL, printed
 * in labelled form.
 */
package app.calls

data class TalkNotification(
    val title: String,
    val body: String,
    val roomToken: String?,
    val messageId: Long?,
    val url: String?,
) : PushPayload() {
    override fun toString(): String =
        "Talk(title=$title, body=$body, roomToken=$roomToken, messageId=$messageId, url=$url)"
}
