package http

/** OkHttp's RequestBody under a readable name. */
typealias HttpBody = okhttp3.RequestBody
