/*
 * Carries one call push's title and body with an optional room token, accept URL and URL, printed
 * in labelled form.
 */
package app.calls

data class CallNotification(
    val title: String,
    val body: String,
    val roomToken: String?,
    val acceptUrl: String?,
    val url: String?,
) : PushPayload() {
    override fun toString(): String =
        "Call(title=$title, body=$body, roomToken=$roomToken, acceptUrl=$acceptUrl, url=$url)"
}
