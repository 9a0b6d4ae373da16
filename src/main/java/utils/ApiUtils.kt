package utils

import android.util.Base64
import ru.pelrotra.talk.models.RetrofitBucket
import users.ConversationUser

/** URLs and credentials of the Talk (spreed) API. */
object ApiUtils {
    private const val SPREED = "/ocs/v2.php/apps/spreed/api/v"

    /** Basic credentials for username and app password; null when either is missing. */
    @JvmStatic
    fun getCredentials(username: String?, token: String?): String? {
        if (username.isNullOrEmpty() || token.isNullOrEmpty()) return null
        return "Basic " + Base64.encodeToString("$username:$token".toByteArray(), Base64.NO_WRAP)
    }

    @JvmStatic
    fun credentials(username: String?, token: String?): String? = getCredentials(username, token)

    /**
     * The first of versions the server offers for conversations: v1 always, a later one when
     * the spreed features list "conversation-v{n}".
     */
    @JvmStatic
    fun getConversationApiVersion(user: ConversationUser, versions: IntArray): Int {
        val features = user.capabilities?.spreedCapability?.features.orEmpty()
        return versions.firstOrNull { it == 1 || features.contains("conversation-v$it") }
            ?: throw IllegalStateException("No supported conversation API version among ${versions.joinToString()}")
    }

    @JvmStatic
    fun getConversationApiUrl(version: Int, baseUrl: String?): String = "$baseUrl$SPREED$version"

    @JvmStatic
    fun getChatUrl(version: Int, baseUrl: String?, token: String?): String = "${getConversationApiUrl(version, baseUrl)}/chat/$token"

    @JvmStatic
    fun chatUrl(version: Int, baseUrl: String?, token: String?): String = getChatUrl(version, baseUrl, token)

    @JvmStatic
    fun getUrlForPoll(baseUrl: String, roomToken: String?, pollId: Any?): String = "${baseUrl}${SPREED}1/poll/$roomToken/$pollId"

    /** The avatar of a user: 512 px when big, else 64 px. */
    @JvmStatic
    fun getUrlForAvatar(baseUrl: String?, name: String?, requestBigSize: Boolean): String =
        "$baseUrl/index.php/avatar/${android.net.Uri.encode(name)}/${if (requestBigSize) 512 else 64}"

    /** Contact search (core autocomplete) for a new call. */
    @JvmStatic
    fun getRetrofitBucketForContactsSearch(baseUrl: String, searchQuery: String?): RetrofitBucket =
        RetrofitBucket(
            "$baseUrl/ocs/v2.php/core/autocomplete/get",
            mutableMapOf(
                "format" to "json",
                "search" to (searchQuery ?: ""),
                "itemId" to "new",
                "itemType" to "call",
            ),
        )
}
