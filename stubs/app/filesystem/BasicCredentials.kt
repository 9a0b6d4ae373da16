package app.filesystem

import okhttp3.Credentials

/** OkHttp's Credentials under a readable name: encode is Credentials.basic (an Authorization header value). */
object BasicCredentials {
    @JvmStatic
    fun encode(username: String, password: String): String = Credentials.basic(username, password)
}
