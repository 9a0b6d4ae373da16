package app.filesystem

import okhttp3.Credentials

/** OkHttp's Credentials: j is basic(username, password). */
object u_2 {
    @JvmStatic
    fun j(username: String, password: String): String = Credentials.basic(username, password)
}
