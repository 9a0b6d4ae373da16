package ru.pelrotra.talk.models.json.generic

import ru.pelrotra.talk.models.SerializableCreator
import ru.pelrotra.talk.models.SerializableParcel

/** Body of an OCS reply that carries no data: only the meta block. */
data class GenericOverall(var ocs: GenericOCS? = null)

data class GenericOCS(var meta: GenericMeta? = null)

/** The meta block of every OCS reply. */
data class GenericMeta(
    var status: String? = null,
    var statusCode: Int = 0,
    var message: String? = null,
) : SerializableParcel() {
    companion object {
        @JvmField
        val CREATOR = SerializableCreator(GenericMeta::class.java)
    }
}
