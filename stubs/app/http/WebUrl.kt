package app.http

import okhttp3.HttpUrl

/** OkHttp's HttpUrl under an invented name; path is its encoded path. */
class WebUrl(@JvmField val url: HttpUrl) {
    val path: String
        get() = url.encodedPath

    override fun toString(): String = url.toString()
}
