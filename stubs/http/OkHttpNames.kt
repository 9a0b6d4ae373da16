package http

/** OkHttp's FormBody under a readable name. */
typealias FormBody = fn.u_2

/** OkHttp's OkHttpClient under a readable name. */
typealias HttpClient = fn.e0_2
