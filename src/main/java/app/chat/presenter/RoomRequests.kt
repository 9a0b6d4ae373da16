package app.chat.presenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import repository.UsersDao
import users.ConversationUser
import java.io.IOException

/**
 * The conversation info screen's requests (ChatActionCoroutine, shareLink, y0_2's participant note): each goes to the
 * URL its caller built, as [ConversationUser] given or as the stored account with the id given.
 */
class RoomRequests {
    val api = Api()

    suspend fun addBan(user: ConversationUser, url: String) {
        api.send(user.getCredentials(), url, "POST")
    }

    /** Saves [note] for the participant [actorId] ([actorType]) at [url]. */
    suspend fun saveNote(user: ConversationUser, url: String, actorType: String, actorId: String, note: String) {
        val form = "actorType=" + enc(actorType) + "&actorId=" + enc(actorId) + "&note=" + enc(note)
        api.send(user.getCredentials(), url, "POST", form)
    }

    /** The profile the server gives at [url] (its OCS data), or null when it gives none. */
    suspend fun getProfile(accountId: Long?, url: String): Any? =
        JSONObject(api.send(api.credentials(accountId), url, "GET")).optJSONObject("ocs")?.optJSONObject("data")

    suspend fun getBannedParticipants(accountId: Long?, url: String): List<JSONObject> {
        val data = JSONObject(api.send(api.credentials(accountId), url, "GET")).optJSONObject("ocs")?.optJSONArray("data") ?: JSONArray()
        return (0 until data.length()).map { data.getJSONObject(it) }
    }

    /** Makes the room at [url] public ([share], POST) or private again (DELETE). */
    suspend fun setRoomPublic(user: ConversationUser, url: String, share: Boolean) {
        api.send(user.getCredentials(), url, if (share) "POST" else "DELETE")
    }

    private fun enc(value: String) = java.net.URLEncoder.encode(value, "UTF-8")

    /** The OCS requests themselves; a refused request fails with IOException. */
    class Api {
        suspend fun unbanActor(accountId: Long?, url: String) {
            send(credentials(accountId), url, "DELETE")
        }

        /** The Basic authorization of the stored account [accountId], or null without one. */
        fun credentials(accountId: Long?): String? =
            accountId?.let { UsersDao().findUser(it).blockingGet()?.row?.getCredentials() }

        suspend fun send(credentials: String?, url: String, method: String, form: String? = null): String = withContext(Dispatchers.IO) {
            val body = (form ?: "").toByteArray().toRequestBody(if (form != null) "application/x-www-form-urlencoded".toMediaType() else null)
            val builder = Request.Builder().url(url).header("OCS-APIRequest", "true").header("Accept", "application/json")
                .method(method, if (method == "GET") null else body)
            credentials?.let { builder.header("Authorization", it) }
            client.newCall(builder.build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("$method $url failed: HTTP " + response.code)
                response.body?.string().orEmpty()
            }
        }

        private companion object {
            val client by lazy { OkHttpClient() }
        }
    }
}
