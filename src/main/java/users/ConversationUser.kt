package users

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import ru.pelrotra.talk.models.ExternalSignalingServer
import ru.pelrotra.talk.models.json.capabilities.Capabilities
import ru.pelrotra.talk.models.json.capabilities.ServerVersion
import ru.pelrotra.talk.models.json.push.PushConfigurationState

/** A signed-in account: the server, the user on it, its app password and what the server offers. */
data class ConversationUser(
    @JvmField var id: Long? = null,
    @JvmField var userId: String? = null,
    @JvmField var username: String? = null,
    @JvmField var baseUrl: String? = null,
    @JvmField var token: String? = null,
    @JvmField var displayName: String? = null,
    @JvmField var pushConfigurationState: PushConfigurationState? = null,
    @JvmField var capabilities: Capabilities? = null,
    @JvmField var serverVersion: ServerVersion? = null,
    @JvmField var clientCertificate: String? = null,
    @JvmField var externalSignalingServer: ExternalSignalingServer? = null,
    @JvmField var current: Boolean = false,
    @JvmField var scheduledForDeletion: Boolean = false,
) : Parcelable {
    /** The server this account is on. */
    var server: String?
        get() = baseUrl
        set(value) {
            baseUrl = value
        }

    /** The login name (TalkUserSync's name for username). */
    val userName: String? get() = username

    /** A user scheduled for deletion is disabled: syncing does not match it. */
    val isDisabled: Boolean get() = scheduledForDeletion

    /** The same, as the account menu's refresh (BackgroundWorkCoroutine) reads it. */
    val inactive: Boolean get() = scheduledForDeletion

    /** The app password is the token. */
    var password: String?
        get() = token
        set(value) {
            token = value
        }

    /** The Authorization header value for this account (Basic username:token), or null without a username. */
    fun getCredentials(): String? {
        val name = username ?: return null
        return "Basic " + Base64.encodeToString("$name:${token ?: ""}".toByteArray(), Base64.NO_WRAP)
    }

    override fun describeContents(): Int = 0

    /** Written in the order ParcelCreator kind 19 reads it back. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val id = id
        if (id == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(id) }
        dest.writeString(userId)
        dest.writeString(username)
        dest.writeString(baseUrl)
        dest.writeString(token)
        dest.writeString(displayName)
        writeNested(dest, pushConfigurationState, flags)
        writeNested(dest, capabilities, flags)
        writeNested(dest, serverVersion, flags)
        dest.writeString(clientCertificate)
        writeNested(dest, externalSignalingServer, flags)
        dest.writeInt(if (current) 1 else 0)
        dest.writeInt(if (scheduledForDeletion) 1 else 0)
    }

    companion object {
        /** A presence int, then the object when there is one. */
        @JvmStatic
        fun writeNested(dest: Parcel, value: Parcelable?, flags: Int) {
            if (value == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                value.writeToParcel(dest, flags)
            }
        }
    }
}

/** The same account, as the chat and call code name it. */
typealias User = ConversationUser

typealias UserInfo = ConversationUser
