package app.avatar

import android.net.Uri
import ru.pelrotra.talk.models.json.capabilities.SpreedCapability
import urls.ApiUrls
import users.ConversationUser
import utils.ApiUtils

/**
 * The Talk (spreed) API's URLs and credentials under the names the chat, call and files code
 * uses; the ones utils.ApiUtils and urls.ApiUrls already build are handed on to them.
 */
object SpreedUtils {
    private const val SPREED = "/ocs/v2.php/apps/spreed/api/v"

    @JvmStatic
    fun getCredentials(username: String?, token: String?): String? = ApiUtils.getCredentials(username, token)

    @JvmStatic
    fun credentials(username: String?, password: String?): String? = ApiUtils.getCredentials(username, password)

    @JvmStatic
    fun basicAuthHeader(username: String?, password: String?): String? = ApiUtils.getCredentials(username, password)

    @JvmStatic
    fun getCapabilitiesUrl(baseUrl: String?): String = ApiUrls.capabilitiesUrl(baseUrl)

    @JvmStatic
    fun capabilitiesUrl(baseUrl: String?): String = ApiUrls.capabilitiesUrl(baseUrl)

    @JvmStatic
    fun profileUrl(baseUrl: String?): String = ApiUrls.userProfileUrl(baseUrl)

    /** The first API version the user's server offers among versions (v1 always). */
    @JvmStatic
    fun getApiVersion(user: ConversationUser, versions: IntArray): Int = ApiUtils.getConversationApiVersion(user, versions)

    /** The first of versions that the spreed features list as "conversation-v{n}" (v1 always). */
    @JvmStatic
    fun capabilityMask(capabilities: SpreedCapability?, versions: IntArray): Int {
        val features = capabilities?.features.orEmpty()
        return versions.firstOrNull { it == 1 || features.contains("conversation-v$it") }
            ?: throw IllegalStateException("No supported conversation API version among ${versions.joinToString()}")
    }

    /** A room of the conversation API. */
    @JvmStatic
    fun getUrlForRoom(version: Int, baseUrl: String?, token: String?): String = "$baseUrl$SPREED$version/room/$token"

    @JvmStatic
    fun buildUrl(version: Int, baseUrl: String?, token: String?): String = getUrlForRoom(version, baseUrl, token)

    /** A participant's note in a room. */
    @JvmStatic
    fun buildNoteUrl(baseUrl: String?, token: String?): String = "${getUrlForRoom(1, baseUrl, token)}/note"

    /** The chat of a room (API v1). */
    @JvmStatic
    fun buildChatUrl(baseUrl: String?, token: String?): String = ApiUtils.getChatUrl(1, baseUrl, token)

    /** One message of a room's chat. */
    @JvmStatic
    fun getUrlForChatMessage(baseUrl: String?, version: Int, token: String?, messageId: String): String =
        "${ApiUtils.getChatUrl(version, baseUrl, token)}/$messageId"

    /** A poll of a room. */
    @JvmStatic
    fun buildShareUrl(baseUrl: String?, version: Int, token: String?, pollId: Any?): String =
        "$baseUrl$SPREED$version/poll/$token/$pollId"

    /** The rooms list of the conversation API (v4) on the user's server. */
    @JvmStatic
    fun getUrl(baseUrl: String?, userId: String?): String = "$baseUrl${SPREED}4/room"

    @JvmStatic
    fun getUrlForAvatar(baseUrl: String?, name: String?, requestBigSize: Boolean): String =
        ApiUtils.getUrlForAvatar(baseUrl, name, requestBigSize)

    /** A user's avatar at the big size; null without a server. */
    @JvmStatic
    fun buildAvatarUrl(baseUrl: String?, userId: String?): String? =
        baseUrl?.let { ApiUtils.getUrlForAvatar(it, userId, true) }

    /** A guest's avatar, drawn by the server from the name: 512 px when big, else 64 px. */
    @JvmStatic
    fun getUrlForGuestAvatar(baseUrl: String?, name: String?, requestBigSize: Boolean): String =
        "$baseUrl/index.php/avatar/guest/${Uri.encode(name)}/${if (requestBigSize) 512 else 64}"
}
