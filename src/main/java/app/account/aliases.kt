package app.account

/** OkHttp's HttpUrl. */
typealias HttpUrl = okhttp3.HttpUrl

/** OkHttp's Cookie. */
typealias Cookie = okhttp3.Cookie

/** kotlin's Function1 under the readable name the code gives it. */
typealias ValueCallback2 = dm.ValueCallback2

/** A WebDAV folder or file as MultiActionTask's remote picker names it. */
typealias RemoteEntry = DavEntry
