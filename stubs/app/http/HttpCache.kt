package app.http

/** OkHttp's response cache. */
typealias HttpCache = okhttp3.Cache
