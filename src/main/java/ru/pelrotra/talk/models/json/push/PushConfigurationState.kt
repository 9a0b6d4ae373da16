package ru.pelrotra.talk.models.json.push

import ru.pelrotra.talk.models.SerializableCreator
import ru.pelrotra.talk.models.SerializableParcel

/** What the server answered when this device registered for pushes (stored with the user). */
data class PushConfigurationState(
    var pushToken: String? = null,
    var deviceIdentifier: String? = null,
    var deviceIdentifierSignature: String? = null,
    var userPublicKey: String? = null,
) : SerializableParcel() {
    companion object {
        @JvmField
        val CREATOR = SerializableCreator(PushConfigurationState::class.java)
    }
}
