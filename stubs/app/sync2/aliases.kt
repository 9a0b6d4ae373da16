package app.sync2

/** OkHttp's HttpUrl. */
typealias ServerUrl = okhttp3.HttpUrl
/** OkHttp's ResponseBody. */
typealias ResponseBody = okhttp3.ResponseBody
/** OkHttp's Authenticator. */
typealias RequestAuthenticator = okhttp3.Authenticator
/** OkHttp's Route. */
typealias HttpRoute = okhttp3.Route
/** OkHttp's Response. */
typealias HttpResponse = okhttp3.Response
/** OkHttp's Headers. */
typealias HttpHeaders = okhttp3.Headers

/** Request.Builder's header(name, value) under its R8 name. */
fun okhttp3.Request.Builder.U(name: String, value: String): okhttp3.Request.Builder = header(name, value)

/** Request.Builder's build() under its R8 name. */
fun okhttp3.Request.Builder.v(): okhttp3.Request = build()
