package ru.pelrotra.talk.models.json.status

import ru.pelrotra.talk.models.SerializableCreator
import ru.pelrotra.talk.models.SerializableParcel

/** A user's status (user_status app): kind, icon, message and when it clears. */
data class Status(
    var userId: String? = null,
    var status: String? = null,
    var icon: String? = null,
    var message: String? = null,
    var clearAt: Long = 0,
    var messageId: String? = null,
) : SerializableParcel() {
    companion object {
        @JvmField
        val CREATOR = SerializableCreator(Status::class.java)
    }
}

/** GET /ocs/v2.php/apps/user_status/api/v1/user_status. */
data class StatusOverall(var ocs: StatusOCS? = null)

data class StatusOCS(
    var meta: ru.pelrotra.talk.models.json.generic.GenericMeta? = null,
    var data: Status? = null,
)

/** The status kinds the server knows, by the string it uses for them. */
enum class StatusType(val string: String) {
    ONLINE("online"),
    DND("dnd"),
    BUSY("busy"),
    AWAY("away"),
    INVISIBLE("invisible"),
}
