package roomcreation

import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.pelrotra.talk.conversationinfo.CreateRoomRequest
import ru.pelrotra.talk.models.json.conversations.RoomOverall
import users.User

/** The room API calls of the conversation creation screen. */
class RoomCreationRepository(private val client: OkHttpClient = OkHttpClient()) {
    /** Creates the conversation at url (the room API) with credentials; the answer holds the new room. */
    fun createRoom(credentials: String, url: String, request: CreateRoomRequest): RoomOverall {
        val form = FormBody.Builder().add("roomType", request.roomType.toString())
        request.roomName?.let { form.add("roomName", it) }
        request.invite?.let { form.add("invite", it) }
        request.source?.let { form.add("source", it) }
        return Gson().fromJson(send(credentials, Request.Builder().url(url).post(form.build())), RoomOverall::class.java)
    }

    /** Renames the conversation at roomUrl to name, as user. */
    fun updateRoom(user: User, roomUrl: String, name: String) {
        send(user.getCredentials(), Request.Builder().url(roomUrl).put(FormBody.Builder().add("roomName", name).build()))
    }

    /** Adds participant (an id from the given source: users, groups, emails...) to the conversation at roomUrl. */
    fun addParticipant(credentials: String?, roomUrl: String, participant: String, source: String?) {
        val form = FormBody.Builder().add("newParticipant", participant)
        source?.let { form.add("source", it) }
        send(credentials, Request.Builder().url("$roomUrl/participants").post(form.build()))
    }

    /** Sets the password of the public conversation at roomUrl. */
    fun setPassword(credentials: String?, roomUrl: String, password: String) {
        send(credentials, Request.Builder().url("$roomUrl/password").put(FormBody.Builder().add("password", password).build()))
    }

    private fun send(credentials: String?, builder: Request.Builder): String {
        builder.header("OCS-APIRequest", "true").header("Accept", "application/json")
        credentials?.let { builder.header("Authorization", it) }
        return client.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("Room API HTTP ${response.code}")
            response.body?.string().orEmpty()
        }
    }
}
