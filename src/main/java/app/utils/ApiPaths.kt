package app.utils

import users.ConversationUser
import utils.ApiUtils

/** The Basic credentials of the user name the caller labels [baseUrl] and the app password [token] (utils.ApiUtils.getCredentials). */
fun resolveUrl(baseUrl: String?, token: String?): String? = ApiUtils.getCredentials(baseUrl, token)

/** The first of [supported] conversation API versions the user's server offers. */
fun resolveApiVersion(user: ConversationUser, supported: IntArray): Int = ApiUtils.getConversationApiVersion(user, supported)

/** The conversation API URL of [version] on the server whose base URL is [path]. */
fun apiVersionPath(version: Int, path: String?): String = ApiUtils.getConversationApiUrl(version, path)
