/*
 * Carries a generic push's title and body with an optional source and URL.
 */
package app.calls

data class SimpleNotification(
    val title: String,
    val body: String,
    val source: String?,
    val url: String?
) : PushPayload() {
    override fun toString(): String =
        "Notification(title=$title, body=$body, source=$source, url=$url)"
}
