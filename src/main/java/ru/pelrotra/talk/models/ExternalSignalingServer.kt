package ru.pelrotra.talk.models

import ru.pelrotra.talk.models.json.signaling.settings.FederationSettings

/** The external signaling server a user's calls go through, stored with the user. */
data class ExternalSignalingServer(
    var externalSignalingServer: String? = null,
    var externalSignalingTicket: String? = null,
    var federation: FederationSettings? = null,
) : SerializableParcel() {
    companion object {
        @JvmField
        val CREATOR = SerializableCreator(ExternalSignalingServer::class.java)
    }
}
