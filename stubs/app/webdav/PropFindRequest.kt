package app.webdav

import app.http.WebUrl
import okhttp3.OkHttpClient
import java.io.IOException

/** Told of each PROPFIND response; relation 0 is the resource asked for, 1 a member, 2 any other. */
fun interface PropFindCallback {
    fun onResponse(response: RemoteResource, relation: Int)
}

/**
 * dav4jvm's DavResource.propfind under an invented name. A stand-in: dav4jvm is not served, so
 * a PROPFIND fails with an IOException before anything is sent.
 */
class PropFindRequest(@JvmField val httpClient: OkHttpClient, @JvmField val location: WebUrl) {
    @Throws(IOException::class)
    fun execute(depth: Int, properties: List<String>, callback: PropFindCallback) {
        throw IOException("WebDAV client not available: PROPFIND $location (depth $depth)")
    }
}
