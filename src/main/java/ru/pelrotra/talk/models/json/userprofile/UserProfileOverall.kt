/*
 * Models the user profile reply. Gson reads the JSON keys "id", "display-name" and "displayname"
 * into userId, displayName and displayNameAlt. The two name fields are filled independently.
 */
package ru.pelrotra.talk.models.json.userprofile

import com.google.gson.annotations.SerializedName
import ru.pelrotra.talk.models.json.generic.GenericMeta

/** GET /ocs/v2.php/cloud/user. */
data class UserProfileOverall(var ocs: UserProfileOcs? = null)

/**
 * Either field stays null when its key is absent from the reply.
 */
data class UserProfileOcs(
    var meta: GenericMeta? = null,
    var data: UserProfileData? = null,
)

/** The signed-in user's profile. */
data class UserProfileData(
    @SerializedName("id") var userId: String? = null,
    @SerializedName("display-name") var displayName: String? = null,
    @SerializedName("displayname") var displayNameAlt: String? = null,
    var phone: String? = null,
)

/** Who may see a profile field. */
enum class Scope {
    PRIVATE,
    LOCAL,
    FEDERATED,
    PUBLISHED,
}
