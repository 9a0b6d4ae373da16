package davpaths

import java.net.URLEncoder

/** The server's DAV paths. */
object DavPaths {
    /** The CardDAV address-book home of [userId]: each path segment encoded, ending in "/". */
    @JvmStatic
    fun addressBookHome(serverUrl: String, userId: String): String =
        serverUrl.trimEnd('/') + "/remote.php/dav/addressbooks/users/" +
            userId.trim().trimEnd('/').split('/').joinToString("/") { URLEncoder.encode(it, "UTF-8").replace("+", "%20") } + "/"
}
