package app.filebrowser

import okhttp3.OkHttpClient

/**
 * One remote directory read: the client that reads it, the directory's [url] and the WebDAV
 * files root [basePath] that each returned href starts with.
 */
class ReadFilesystemOperation(
    @JvmField val httpClient: OkHttpClient,
    @JvmField val basePath: String,
    @JvmField val url: String,
)
