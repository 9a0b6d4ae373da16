/*
 * Each call builds an OkHttp request for a path under the session's user, sends it with that
 * session's client and checks the status. Responses are parsed into FileItem values. All
 * non-suspend methods block the calling thread. listFolder and getFavorites move list and
 * favorites onto the IO dispatcher. A non-success status throws IllegalStateException naming the
 * method and code, except download's 404, which throws FileNotFoundException.
 */
package app.files

import android.content.Context
import app.account.ClientProvider
import app.auth.AuthSession
import app.core2.ChatRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.File
import java.io.FileNotFoundException
import java.io.StringReader
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The files screen's WebDAV calls on {server}/remote.php/dav/files/{user}/{path}: folder listing,
 * favourites, upload, new folder, delete, favourite flag and download into the cache folder.
 * Paths are relative to the user's root, without a leading slash.
 */
class WebDavClient(internal val context: Context) {

    /**
     * The client comes from ClientProvider, keyed by the session's username, app password and
     * certificate setting.
     */
    private fun client(session: AuthSession): OkHttpClient =
        ClientProvider.getOrCreateClient(session.username, session.appPassword, session.trustAllCerts)

    /**
     * Prefers davUserId over the login name; the same value builds the URLs and the href prefix
     * that parseMultiStatus strips, so the two stay in step.
     */
    private fun userId(session: AuthSession): String = session.davUserId ?: session.username

    private fun url(session: AuthSession, path: String): String =
        ChatRoute.davUrl(session.serverUrl, userId(session), path)

    /**
     * Runs synchronously, so it must not be called on Android's main thread. The response is
     * closed by use. A missing body yields "".
     */
    private fun send(session: AuthSession, request: Request): String {
        client(session).newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                error("WebDAV ${request.method} HTTP ${response.code}")
            }
            return response.body?.string().orEmpty()
        }
    }

    /** The folder's children (depth-1 PROPFIND); the folder itself is left out. */
    fun list(session: AuthSession, path: String): List<FileItem> {
        // Depth 1 makes the server answer with the folder itself plus its direct children only.
        val request = Request.Builder()
            .url(ChatRoute.davDirUrl(session.serverUrl, userId(session), path))
            .header("Depth", "1")
            .method("PROPFIND", PROPFIND_BODY.toRequestBody(XML))
            .build()
        // Trimmed to match the form parseMultiStatus gives relativePath: path "/Docs/" becomes
        // "Docs", so the folder's own entry (href ending in ".../Docs/") is dropped.
        val root = path.trim('/')
        return parseMultiStatus(send(session, request), userId(session)).filter { it.relativePath != root }
    }

    /**
     * A null session throws on the !! before any request; a null path lists the user's root.
     */
    suspend fun listFolder(session: AuthSession?, path: String?): List<FileItem> =
        withContext(Dispatchers.IO) { list(session!!, path.orEmpty()) }

    /** Every file and folder marked favourite (REPORT oc:filter-files on the user's root). */
    fun favorites(session: AuthSession): List<FileItem> {
        // No Depth header is sent; the filter rules inside FAVORITES_BODY select the items.
        val request = Request.Builder()
            .url(ChatRoute.davDirUrl(session.serverUrl, userId(session), ""))
            .method("REPORT", FAVORITES_BODY.toRequestBody(XML))
            .build()
        return parseMultiStatus(send(session, request), userId(session))
    }

    suspend fun getFavorites(session: AuthSession?): List<FileItem> =
        withContext(Dispatchers.IO) { favorites(session!!) }

    /**
     * Nulls count as empty: (null, "a.txt") gives "a.txt", ("Docs/", "/a.txt") gives "Docs/a.txt".
     */
    fun childPath(parent: String?, name: String?): String = joinPath(parent.orEmpty(), name.orEmpty())

    fun createFolder(session: AuthSession?, path: String) {
        // MKCOL carries no body; any non-success answer surfaces as send's exception.
        send(session!!, Request.Builder().url(url(session, path)).method("MKCOL", null).build())
    }

    /** Puts bytes as dir/name; a missing MIME type is sent as application/octet-stream. */
    fun upload(session: AuthSession?, dir: String?, name: String?, bytes: ByteArray, mimeType: String?) =
        upload(session, dir, name, bytes.toRequestBody((mimeType ?: "application/octet-stream").toMediaType()), mimeType)

    /** Puts a body that carries its own MIME type (a device file, read as it is sent) as dir/name. */
    fun upload(session: AuthSession?, dir: String?, name: String?, body: RequestBody, @Suppress("UNUSED_PARAMETER") mimeType: String?) {
        // The mimeType argument is not read; the body's own media type goes out as Content-Type.
        send(session!!, Request.Builder().url(url(session, childPath(dir, name))).put(body).build())
    }

    /** Writes an edited text file back to its place (FileLoadAction.saveFile). */
    fun save(session: AuthSession, draft: MarkdownDoc, content: String) {
        val path = draft.relativePath
        // toByteArray encodes the text as UTF-8 and the PUT replaces the existing file.
        upload(session, path.substringBeforeLast('/', ""), path.substringAfterLast('/'), content.toByteArray(), "text/plain")
    }

    fun delete(session: AuthSession, path: String, isDirectory: Boolean) {
        // Folders use davDirUrl and files davUrl, as in setFavorite and move.
        val target = if (isDirectory) ChatRoute.davDirUrl(session.serverUrl, userId(session), path) else url(session, path)
        send(session, Request.Builder().url(target).delete().build())
    }

    fun setFavorite(session: AuthSession, path: String, favorite: Boolean, isDirectory: Boolean) {
        val target = if (isDirectory) ChatRoute.davDirUrl(session.serverUrl, userId(session), path) else url(session, path)
        // Writes oc:favorite as 1 or 0, matching the "1" that parseMultiStatus reads back as
        // favorite.
        val body = "<?xml version=\"1.0\"?><d:propertyupdate xmlns:d=\"DAV:\" xmlns:oc=\"http://owncloud.org/ns\">" +
            "<d:set><d:prop><oc:favorite>" + (if (favorite) 1 else 0) + "</oc:favorite></d:prop></d:set></d:propertyupdate>"
        send(session, Request.Builder().url(target).method("PROPPATCH", body.toRequestBody(XML)).build())
    }

    /** Moves (renames) the item at from to to; an existing item at to is not replaced. */
    fun move(session: AuthSession, from: String, to: String, isDirectory: Boolean) {
        // With Overwrite F an occupied destination makes the server refuse, which send turns into
        // an exception.
        val source = if (isDirectory) ChatRoute.davDirUrl(session.serverUrl, userId(session), from) else url(session, from)
        val request = Request.Builder().url(source)
            .header("Destination", url(session, to))
            .header("Overwrite", "F")
            .method("MOVE", null)
            .build()
        send(session, request)
    }

    /** Downloads the file into the cache folder and returns the local file's path. */
    fun download(session: AuthSession?, path: String): String {
        val request = Request.Builder().url(url(session!!, path)).header("Accept", "*/*").build()
        client(session).newCall(request).execute().use { response ->
            val body = response.body
            // A missing body is treated like a failed status.
            if (!response.isSuccessful || body == null) {
                val message = "Не удалось скачать файл (HTTP ${response.code})"
                // Only 404 gets its own exception type, so callers can tell a vanished file from
                // other failures.
                if (response.code == 404) throw FileNotFoundException(message) else error(message)
            }
            val dir = File(context.cacheDir, "download_files").apply { mkdirs() }
            // Only the last path segment is kept, with characters invalid in file names replaced:
            // "Docs/a:b.txt" becomes "a_b.txt". Same-named files from different folders land on
            // the same cache file and replace each other.
            val target = File(dir, path.substringAfterLast('/').replace(Regex("[\\\\/:*?\"<>|]"), "_"))
            // Streams the body to disk rather than loading it whole into memory.
            body.byteStream().use { input -> target.outputStream().use { input.copyTo(it) } }
            return target.absolutePath
        }
    }

    private fun parseMultiStatus(xml: String, userId: String): List<FileItem> {
        // With namespaces on, parser.name is the local name, so props are keyed as "href",
        // "displayname", "fileid" without prefixes.
        val parser = XmlPullParserFactory.newInstance().apply { isNamespaceAware = true }.newPullParser()
        parser.setInput(StringReader(xml))
        val prefix = "/remote.php/dav/files/$userId/"
        val items = ArrayList<FileItem>()
        // Reset at each response start so one entry's properties never leak into the next.
        var props = HashMap<String, String>()
        var isCollection = false
        var text = StringBuilder()
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    if (parser.name == "response") {
                        props = HashMap()
                        isCollection = false
                    }
                    if (parser.name == "collection") isCollection = true
                    // Cleared at every opening tag, so at a leaf's closing tag the buffer holds
                    // just that leaf's text.
                    text = StringBuilder()
                }
                XmlPullParser.TEXT -> text.append(parser.text)
                XmlPullParser.END_TAG -> {
                    if (parser.name == "response") {
                        // URLDecoder turns "+" into a space, so a literal plus is escaped first:
                        // "a+b.txt" stays "a+b.txt".
                        val href = URLDecoder.decode(props["href"].orEmpty().replace("+", "%2B"), "UTF-8")
                        // Strips the DAV prefix; "/remote.php/dav/files/u/Docs/a.txt" gives
                        // "Docs/a.txt". An href without the prefix is kept whole, trimmed of
                        // slashes.
                        val relativePath = href.substringAfter(prefix, href).trim('/')
                        // A blank displayname falls back to the last path segment. A date that
                        // fails to parse becomes null. Size takes getcontentlength, else oc:size.
                        // Favorite only on "1".
                        items.add(
                            FileItem(
                                name = props["displayname"]?.takeIf { it.isNotBlank() } ?: relativePath.substringAfterLast('/'),
                                isDirectory = isCollection,
                                relativePath = relativePath,
                                fileId = props["fileid"]?.toLongOrNull(),
                                lastModified = props["getlastmodified"]?.let { runCatching { synchronized(HTTP_DATE) { HTTP_DATE.parse(it) }?.time }.getOrNull() },
                                size = (props["getcontentlength"] ?: props["size"])?.toLongOrNull(),
                                mimeType = props["getcontenttype"]?.takeIf { it.isNotBlank() },
                                favorite = props["favorite"] == "1",
                                owner = props["owner-display-name"]?.takeIf { it.isNotBlank() },
                            )
                        )
                    } else {
                        // Every other closing tag stores its trimmed text, so a later element with
                        // the same local name overwrites an earlier one.
                        props[parser.name] = text.toString().trim()
                    }
                }
            }
            event = parser.next()
        }
        return items
    }

    companion object {
        private val XML = "application/xml; charset=utf-8".toMediaType()
        /**
         * Locale.US keeps day and month names parseable on any device. SimpleDateFormat is not
         * thread-safe, so the parse above locks on this shared instance.
         */
        private val HTTP_DATE = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)

        private const val PROPS = "<d:prop><d:displayname/><d:getlastmodified/><d:getcontenttype/><d:getcontentlength/>" +
            "<d:resourcetype/><oc:fileid/><oc:size/><oc:favorite/><oc:permissions/><oc:owner-display-name/></d:prop>"

        private const val PROPFIND_BODY = "<?xml version=\"1.0\"?><d:propfind xmlns:d=\"DAV:\" " +
            "xmlns:oc=\"http://owncloud.org/ns\">" + PROPS + "</d:propfind>"

        /**
         * The filter rule asks only for items whose oc:favorite is 1.
         */
        private const val FAVORITES_BODY = "<?xml version=\"1.0\"?><oc:filter-files xmlns:d=\"DAV:\" " +
            "xmlns:oc=\"http://owncloud.org/ns\">" + PROPS +
            "<oc:filter-rules><oc:favorite>1</oc:favorite></oc:filter-rules></oc:filter-files>"

        /** Joins a folder path and a name with one slash: ("", "a.txt") gives "a.txt". */
        @JvmStatic
        fun joinPath(parent: String, name: String): String =
            listOf(parent.trim('/'), name.trim('/')).filter { it.isNotEmpty() }.joinToString("/")
    }
}
