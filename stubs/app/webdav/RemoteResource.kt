package app.webdav

import app.http.WebUrl
import okhttp3.internal.http.StatusLine

/** dav4jvm's Response (one PROPFIND response: its href, properties, status and propstats) under an invented name; dav4jvm is not served. */
class RemoteResource(
    @JvmField val href: WebUrl,
    @JvmField val properties: List<Any?>,
    @JvmField val status: StatusLine? = null,
    @JvmField val parts: List<PropStat> = emptyList()
) {
    /** dav4jvm reads the properties lazily (the R8 field g). */
    @JvmField
    val g: Lazy<List<Any?>> = lazyOf(properties)
}

/** dav4jvm's PropStat: properties under one status. */
class PropStat(@JvmField val items: List<Any?>, @JvmField val status: StatusLine)
