package web

/** OkHttp's Request under an invented name. */
typealias HttpRequest = okhttp3.Request
