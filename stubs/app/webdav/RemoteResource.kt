package app.webdav

import app.http.WebUrl

/** dav4jvm's Response (one PROPFIND response: its href and properties) under an invented name; dav4jvm is not served. */
class RemoteResource(@JvmField val href: WebUrl, @JvmField val properties: List<Any?>) {
    /** dav4jvm reads the properties lazily (the R8 field g). */
    @JvmField
    val g: Lazy<List<Any?>> = lazyOf(properties)
}
