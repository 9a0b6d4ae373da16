package ru.pelrotra.talk.models.json.signaling.settings

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import ru.pelrotra.talk.models.json.generic.GenericMeta

/** GET /ocs/v2.php/apps/spreed/api/{v}/signaling/settings. */
data class SignalingSettingsOverall(var ocs: SignalingSettingsOcs? = null)

data class SignalingSettingsOcs(
    var meta: GenericMeta? = null,
    @SerializedName("data")
    var settings: SignalingSettings? = null,
)

/** STUN and TURN servers, and the external signaling server with its ticket. */
data class SignalingSettings(
    var stunServers: List<IceServer>? = null,
    var turnServers: List<IceServer>? = null,
    var externalSignalingServer: String? = null,
    var externalSignalingTicket: String? = null,
    var federation: FederationSettings? = null,
) {
    /** The lazily built kotlinx serializers of the STUN and TURN lists (LazyCapabilityProvider 17 and 18); a server's own serializer is contextual. */
    companion object {
        @JvmStatic
        fun lazyChildSerializer(): KSerializer<List<IceServer>> = ListSerializer(ContextualSerializer(IceServer::class))

        @JvmStatic
        fun lazySerializer(): KSerializer<List<IceServer>> = lazyChildSerializer()
    }
}

/** One STUN or TURN server: one url or several, with TURN credentials. */
data class IceServer(
    var url: String? = null,
    var urls: List<String>? = null,
    var username: String? = null,
    var credential: String? = null,
) {
    /** The lazily built kotlinx serializer of urls (LazyCapabilityProvider 16). */
    companion object {
        @JvmStatic
        fun lazySerializer(): KSerializer<List<String>> = ListSerializer(String.serializer())
    }
}

/** Where a federated room's signaling goes. */
data class FederationSettings(
    var server: String? = null,
    var roomId: String? = null,
) : Serializable
