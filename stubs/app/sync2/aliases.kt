package app.sync2

/** OkHttp's HttpUrl. */
typealias ServerUrl = okhttp3.HttpUrl
/** OkHttp's ResponseBody. */
typealias ResponseBody = okhttp3.ResponseBody
