/*
 * Holds one stored account as a mutable data class that can be passed between components as a
 * Parcel. writeToParcel flattens it in a fixed sequence: the long id and the strings directly, the
 * four nested objects through ConversationUser.writeNested, and the two flags as ints.
 */
package users

import android.os.Parcel
import android.os.Parcelable
import ru.pelrotra.talk.models.ExternalSignalingServer
import ru.pelrotra.talk.models.json.capabilities.Capabilities
import ru.pelrotra.talk.models.json.capabilities.ServerVersion
import ru.pelrotra.talk.models.json.push.PushConfigurationState

/** A stored account row (the users table): like ConversationUser, but always with an id. */
data class ServerConfigDetail(
    var id: Long = 0,
    var userId: String? = null,
    var username: String? = null,
    var baseUrl: String? = null,
    var token: String? = null,
    var displayName: String? = null,
    var pushConfigurationState: PushConfigurationState? = null,
    var capabilities: Capabilities? = null,
    var serverVersion: ServerVersion? = null,
    var clientCertificate: String? = null,
    var externalSignalingServer: ExternalSignalingServer? = null,
    var current: Boolean = false,
    var scheduledForDeletion: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    /** Written in the order ParcelCreator kind 20 reads it back. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(userId)
        dest.writeString(username)
        dest.writeString(baseUrl)
        dest.writeString(token)
        dest.writeString(displayName)
        // The sequence of these writes is the format itself. Adding, moving or dropping one shifts
        // every later field for the reader, so any change must be matched on the reading side.
        ConversationUser.writeNested(dest, pushConfigurationState, flags)
        ConversationUser.writeNested(dest, capabilities, flags)
        ConversationUser.writeNested(dest, serverVersion, flags)
        dest.writeString(clientCertificate)
        ConversationUser.writeNested(dest, externalSignalingServer, flags)
        // Booleans go out as ints, 1 for true and 0 for false; for example, current = true and
        // scheduledForDeletion = false write 1 and then 0.
        dest.writeInt(if (current) 1 else 0)
        dest.writeInt(if (scheduledForDeletion) 1 else 0)
    }
}
