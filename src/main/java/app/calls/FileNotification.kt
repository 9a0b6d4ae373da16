/*
 * Carries one file push's title and body with an optional file id and URL.
 */
package app.calls

data class FileNotification(
    val title: String,
    val body: String,
    val fileId: Long?,
    val url: String?,
) : PushPayload() {
    override fun toString(): String =
        "Files(title=$title, body=$body, fileId=$fileId, url=$url)"
}
