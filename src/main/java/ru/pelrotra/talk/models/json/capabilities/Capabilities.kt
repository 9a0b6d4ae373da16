/*
 * Models the capabilities reply: CapabilitiesOverall wraps the OCS envelope, whose data holds the
 * Capabilities and the ServerVersion. Gson maps JSON keys onto differently named Kotlin fields
 * through SerializedName, as in "spreed" to spreedCapability and "color-text" to colorText.
 * Capabilities and ServerVersion extend SerializableParcel, so each goes through a Parcel as one
 * serialized value. Their nested capability types implement Serializable so that this one value
 * can hold the whole object graph. The companion factories build kotlinx serializers for the list
 * and map fields.
 */
package ru.pelrotra.talk.models.json.capabilities

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import ru.pelrotra.talk.models.SerializableCreator
import ru.pelrotra.talk.models.SerializableParcel
import ru.pelrotra.talk.models.json.generic.GenericMeta

/** GET /ocs/v1.php/cloud/capabilities. */
data class CapabilitiesOverall(var ocs: CapabilitiesOcs? = null)

/**
 * Every field defaults to null, so a reply without a data block leaves data null, with meta
 * carrying the OCS status.
 */
data class CapabilitiesOcs(
    var meta: GenericMeta? = null,
    var data: CapabilitiesData? = null,
)

/**
 * Gson fills serverVersion from the JSON key "version", not from a key named after the field.
 */
data class CapabilitiesData(
    var capabilities: Capabilities? = null,
    @SerializedName("version") var serverVersion: ServerVersion? = null,
)

/** The server's capabilities, stored with the user as JSON. */
data class Capabilities(
    @SerializedName("spreed") var spreedCapability: SpreedCapability? = null,
    @SerializedName("notifications") var notificationsCapability: NotificationsCapability? = null,
    @SerializedName("theming") var themingCapability: ThemingCapability? = null,
    @SerializedName("user_status") var userStatusCapability: UserStatusCapability? = null,
) : SerializableParcel() {
    /**
     * Android finds a Parcelable's creator through a static CREATOR field, and JvmField makes this
     * a field rather than a getter; it casts the read value back to Capabilities.
     */
    companion object {
        @JvmField
        val CREATOR = SerializableCreator(Capabilities::class.java)
    }
}

/** Talk (spreed) features and config. */
data class SpreedCapability(
    var features: List<String>? = null,
    var config: Map<String, Map<String, Any>>? = null,
) : Serializable {
    /** The lazily built kotlinx serializers of features and config (LazyCapabilityProvider 7 and 8); config's values are contextual. */
    companion object {
        /**
         * Each call builds a new serializer for features, a plain list of strings.
         */
        @JvmStatic
        fun lazyChildSerializer(): KSerializer<List<String>> = ListSerializer(String.serializer())

        /**
         * The inner values have mixed JSON types, so ContextualSerializer looks up the Any
         * serializer in the serializers module when it is used, and it fails there if the module
         * registers none.
         */
        @JvmStatic
        fun lazySerializer(): KSerializer<Map<String, Map<String, Any>>> =
            MapSerializer(String.serializer(), MapSerializer(String.serializer(), ContextualSerializer(Any::class)))
    }
}

/**
 * Serializable so that it can sit inside a parceled Capabilities; features stays null when the
 * server sends none.
 */
data class NotificationsCapability(var features: List<String>? = null) : Serializable {
    /** The lazily built kotlinx serializer of features (LazyCapabilityProvider 6). */
    companion object {
        @JvmStatic
        fun lazySerializer(): KSerializer<List<String>> = ListSerializer(String.serializer())
    }
}

/** The server's theming colors. */
data class ThemingCapability(
    var name: String? = null,
    var color: String? = null,
    @SerializedName("color-text") var colorText: String? = null,
    @SerializedName("color-element") var colorElement: String? = null,
    @SerializedName("color-element-bright") var colorElementBright: String? = null,
    @SerializedName("color-element-dark") var colorElementDark: String? = null,
) : Serializable

/**
 * Gson builds it through the no-argument constructor that the defaults give it, so a key missing
 * from the JSON leaves false.
 */
data class UserStatusCapability(
    var enabled: Boolean = false,
    var restore: Boolean = false,
) : Serializable

/** The server's version. */
data class ServerVersion(
    var major: Int = 0,
    var minor: Int = 0,
    var micro: Int = 0,
    var string: String? = null,
) : SerializableParcel() {
    /**
     * Same creator pattern as Capabilities: it reads one serialized value and casts it to
     * ServerVersion.
     */
    companion object {
        @JvmField
        val CREATOR = SerializableCreator(ServerVersion::class.java)
    }
}
