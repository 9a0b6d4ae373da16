package app.net

/** OkHttp's client under the name the screens use (HttpClient() = OkHttpClient()). */
typealias HttpClient = okhttp3.OkHttpClient
