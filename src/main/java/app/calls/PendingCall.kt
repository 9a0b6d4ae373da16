/*
 * Holds a call's text fields and turns them into a JsonObject2 payload whose keys match the
 * property names.
 */
package app.calls

import vo.JsonObject2

data class PendingCall(
    val roomToken: String,
    val title: String,
    val body: String,
    val acceptUrl: String?,
    val displayName: String,
) {
    fun toPayload(): JsonObject2 =
        JsonObject2().also {
            it.put("roomToken", roomToken)
            it.put("title", title)
            it.put("body", body)
            it.put("displayName", displayName)
            // When acceptUrl is null, the key is left out rather than written as null.
            acceptUrl?.let { url -> it.put("acceptUrl", url) }
        }
}
