package http

/** OkHttp's Address under an invented name. */
typealias Address = okhttp3.Address
