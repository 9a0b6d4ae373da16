/*
 * Combines several unrelated helpers with the callbacks a single class implements. The companion
 * locates native libraries inside the base and split APKs, builds two local databases, and calls
 * the server's files, activity, sharing and search HTTP endpoints, turning JSON into app models.
 * The network functions share one path: buildClient makes a client from the AuthSession, the URL
 * is the server URL with trailing slashes removed plus an endpoint, and the response is read
 * inside use so it is closed on every exit. Some functions throw on a failed response while others
 * return an empty or default result. The kind field picks the branch in apply_2, and the remaining
 * overrides cover typefaces, an RxJava error hook, a WorkSpec table update and a clock.
 */
package app.cloud.api

import android.content.Context
import android.content.res.Resources
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.SystemClock
import android.util.Size
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk
import androidx.lifecycle.o1_2
import androidx.sqlite.db.SupportSQLiteDatabase
import app.account.ClientProvider
import app.auth.AuthSession
import app.files.ActivityEntry
import app.files.FileItem
import app.files.FileShareEntry
import app.files.FilesUserConfig
import app.files.FolderTreeNode
import app.files.SearchHit
import app.files.StorageStats
import com.bluelinelabs.logansquare.LoganSquare
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import ru.pelrotra.talk.data.source.local.TalkDatabase
import ru.pelrotra.talk.models.ExternalSignalingServer
import ru.torvanex.pelrotra.core.database.F7Database
import ru.torvanex.pelrotra.mobile.R
import w4.Z
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.time.Instant
import java.util.HashSet
import java.util.Locale
import java.util.regex.Pattern
import java.util.zip.ZipFile
import kotlin.math.roundToInt

/**
 * kind selects the behaviour of apply_2: 13 runs the image-capture branch, and every other value
 * casts the input to td.a_2 and returns its s field.
 */
class CloudApi(@JvmField val kind: Int) : ac.f_2, yk.b_2, ea.a_2, je.a_2, rj.e_2, ug.e_2, w4.x_2 {

    /**
     * The two floats are ignored; this always produces an instance with kind 22, which falls into
     * the else branch of apply_2.
     */
    constructor(x: Float, y: Float) : this(22)

    companion object {

        // Visits APKs in getApkPaths order and ABIs in the given order, and returns the first
        // match, so earlier ABIs win within an APK. The matching ZipFile is stored open in the
        // result together with its entry. Returns null when no APK holds the library or none could
        // be opened.
        fun findNativeLibrary(context: Context, abis: Array<String>, libName: String): j8.s_2? {
            for (apkPath in getApkPaths(context)) {
                var apkFile: ZipFile? = null
                // the APK is opened with up to five attempts
                var tries = 0
                // If all five open attempts throw, apkFile stays null and this APK is skipped.
                while (tries < 5) {
                    tries++
                    try {
                        apkFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                        break
                    } catch (e: IOException) {
                    }
                }
                if (apkFile != null) {
                    var passes = 0
                    while (passes < 5) {
                        passes++
                        for (abi in abis) {
                            // Example: abi "arm64-v8a" and libName "libfoo.so" give
                            // "lib/arm64-v8a/libfoo.so" on a system whose separator is '/'.
                            val nativeLibPath = "lib" + File.separatorChar + abi + File.separatorChar + libName
                            zg.y_2.z("Looking for %s in APK %s...", nativeLibPath, apkPath)
                            val entry = apkFile.getEntry(nativeLibPath)
                            if (entry != null) {
                                val info = j8.s_2(5, false)
                                info.X = apkFile
                                info.Y = entry
                                return info
                            }
                        }
                    }
                    // Reached only when nothing matched; a match returns above with the zip still
                    // open.
                    try {
                        apkFile.close()
                    } catch (e: IOException) {
                    }
                }
            }
            return null
        }

        // Lists every ABI directory, across all APKs, that contains libName. Duplicates from
        // several splits collapse in the set, so each ABI appears once, and the order of the
        // returned array is not defined. An APK that fails to open is skipped rather than aborting
        // the scan.
        fun findAbisWithLibrary(context: Context, libName: String): Array<String> {
            // The capture group excludes the separator, so "lib/x86_64/libfoo.so" yields "x86_64",
            // while "lib/a/b/libfoo.so" does not match because the group cannot cross a second
            // separator.
            val pattern = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libName)
            val foundAbis = HashSet<String>()
            for (apkPath in getApkPaths(context)) {
                val apkFile: ZipFile
                try {
                    apkFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                } catch (e: IOException) {
                    // not an APK, skipping
                    continue
                }
                val entries = apkFile.entries()
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    val entryName = entry.name
                    val matcher = pattern.matcher(entryName)
                    // matches() must cover the whole entry name, so a library buried deeper in the
                    // archive is not counted.
                    if (matcher.matches()) {
                        val abi = matcher.group(1)
                        foundAbis.add(abi)
                    }
                }
                try {
                    apkFile.close()
                } catch (e: IOException) {
                }
            }
            // Empty when no APK contains the library.
            return foundAbis.toTypedArray<String>()
        }

        // Returns the base APK path, followed by any split APK paths.
        fun getApkPaths(context: Context): Array<String> {
            val appInfo = context.getApplicationInfo()
            val splitSourceDirs = appInfo.splitSourceDirs
            // A null or empty split list means a single, unsplit install; with two splits the
            // result has three entries and the base sits at index 0.
            if (splitSourceDirs != null && splitSourceDirs.size != 0) {
                // base APK first, then the splits
                val apkPaths = arrayOfNulls<String>(1 + splitSourceDirs.size)
                apkPaths[0] = appInfo.sourceDir
                System.arraycopy(splitSourceDirs, 0, apkPaths, 1, splitSourceDirs.size)
                // The cast holds because every slot has been assigned: index 0 above and indexes 1
                // to size by the arraycopy.
                @Suppress("UNCHECKED_CAST")
                return apkPaths as Array<String>
            }
            return arrayOf(appInfo.sourceDir)
        }

        // Blank or whitespace-only input returns null without calling LoganSquare; errors from
        // parsing other input propagate to the caller.
        fun parseSignalingServer(json: String): ExternalSignalingServer? {
            if (json.isBlank()) {
                return null
            }
            return LoganSquare.parse(json, ExternalSignalingServer::class.java)
        }

        // Writes the string into a new vn.i_2 and passes it to wn.c_2.d with false; fileToOkioPath
        // reuses this with File.toString().
        fun toOkioPath(pathString: String): vn.y_2 {
            val buffer = vn.i_2()
            buffer.h0(pathString)
            return wn.c_2.d(buffer, false)
        }

        // Uses the system display density, not an app context. Example: density 2.75 and dp 10
        // give 27.5, which roundToInt turns into 28.
        fun dpToPx(dp: Int): Int =
            (dp * Resources.getSystem().getDisplayMetrics().density).roundToInt()

        // Returns plain Typeface.DEFAULT only when the style is 0, the weight equals w4.s_2.f0 and
        // the name is null or empty. Otherwise a base face is built from the name, or DEFAULT when
        // the name is null, and the numeric weight is applied. Italic is chosen only for style 1.
        // The three-argument Typeface.create overload exists from API 28.
        fun createTypeface(name: String?, fontWeight: androidx.compose.ui.text.font.FontWeight, fontStyle: Int): Typeface {
            if (fontStyle != 0 || fontWeight != w4.s_2.f0 || name != null && name.length != 0) {
                val baseFace = if (name == null) Typeface.DEFAULT else Typeface.create(name, Typeface.NORMAL)
                val italic = fontStyle == 1
                return Typeface.create(baseFace, fontWeight.weight, italic)
            }
            return Typeface.DEFAULT
        }

        fun fileToOkioPath(file: File): vn.y_2 {
            return toOkioPath(file.toString())
        }

        // Tests run in order and the first match wins. The video case is decided by n0.g_2.A
        // rather than by a type check, and anything unmatched maps to UNDEFINED.
        fun getCaptureType(useCase: d0.y1_2): f0.d_2 {
            if (useCase is d0.k1_2) {
                return f0.d_2.PREVIEW
            }
            if (useCase is d0.u0_2) {
                return f0.d_2.IMAGE_CAPTURE
            }
            if (n0.g_2.A(useCase)) {
                return f0.d_2.VIDEO_CAPTURE
            }
            if (useCase is w0.d_2) {
                return f0.d_2.STREAM_SHARING
            }
            return f0.d_2.UNDEFINED
        }

        // The passphrase comes from a string resource as UTF-8 bytes and goes into the SQLCipher
        // open-helper factory. The file name comes from the product name: "Team Chat" becomes
        // "team_chat.sqlite". trim runs after spaces are already underscores, so a leading space
        // remains as "_". The sqlcipher native library is loaded before build so it is present
        // when the database is first opened.
        fun createDatabase(context: Context): TalkDatabase {
            val passphrase = context.getString(R.string.nc_talk_database_encryption_key).toCharArray().concatToString().toByteArray(Charsets.UTF_8)
            val factory = SupportOpenHelperFactory(passphrase)
            val productName = context.getString(R.string.nc_app_product_name)
            val databaseName = (productName.lowercase(Locale.getDefault()).replace(" ", "_").trim() + ".sqlite")
            System.loadLibrary("sqlcipher")
            val appContext = context.getApplicationContext()
            val builder = bp.d_2.k(appContext, TalkDatabase::class.java, databaseName)
            builder.h = factory
            builder.m.add(intArrayOf(18)[0])
            builder.r = true
            // Registers every migration listed in TalkDatabase.migrations on the builder.
            builder.a(*TalkDatabase.migrations)
            builder.i = true
            builder.d.add(nr.c_2())
            return builder.b() as TalkDatabase
        }

        // Sends value as a text/plain PUT to the config endpoint for key. When the response check
        // d() fails, it throws IllegalStateException carrying the response's Z field. use closes
        // the response on both paths.
        fun saveFilesConfig(session: AuthSession, key: String, value: String) {
            val client = buildClient(session)
            val url = session.serverUrl.trimEnd('/') + "/index.php/apps/files/api/v1/config/" + key
            val request = o1_2(4)
            request.l0(url)
            val response = a3.c_2.i("text/plain", value, request, "PUT", client)
            response.use {
                if (!it.d()) {
                    throw IllegalStateException("Files config save HTTP ${it.Z}")
                }
            }
        }

        // A null argument is a no-op. Only IOException is swallowed; other exceptions from close
        // still propagate.
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        // Every network function in this class gets its client here, from the session's username,
        // app password and trustAllCerts flag.
        fun buildClient(session: AuthSession): fn.e0_2 =
            ClientProvider.getOrCreateClient(session.username, session.appPassword, session.trustAllCerts)

        // Asks for at most 50 activities on the given file object, sorted descending. A 204, a
        // failed d() check or a missing body all yield an empty list instead of an exception.
        fun fetchActivities(session: AuthSession, fileId: Long): List<ActivityEntry> {
            val client = buildClient(session)
            val url = session.serverUrl.trimEnd('/') +
                "/ocs/v2.php/apps/activity/api/v2/activity?format=json" +
                "&object_type=files&object_id=$fileId&limit=50&sort=desc"
            val request = o1_2(4)
            request.l0(url)
            bp.d_2.f(request)
            request.M()
            client.c(request.v()).f().use { response ->
                if (response.Z == 204 || !response.d()) {
                    return emptyList()
                }
                val body = response.g0 ?: return emptyList()
                // Reads the "ocs" object from the parsed body; the string argument is passed
                // through to bp.d_2.x unchanged.
                val root = bp.d_2.x(body.m(), "события").n("ocs")
                // A missing "data" value or a non-array value becomes an empty array, which yields
                // an empty list.
                val dataArray = root?.j("data") as? vo.a_2 ?: vo.a_2()
                return (0 until dataArray.s.size).mapNotNull { index ->
                    val obj = dataArray.e(index) ?: return@mapNotNull null
                    // The message falls back to "subject"; when both are blank the entry is
                    // dropped rather than shown empty.
                    val message = obj.p("message", "")
                        .ifBlank { obj.p("subject", "") }
                        .takeIf { it.isNotBlank() }
                        ?: return@mapNotNull null
                    ActivityEntry(
                        id = obj.o(0L, "activity_id"),
                        user = obj.p("user", "").ifBlank { "Пользователь" },
                        message = message,
                        timestampMillis = parseActivityTimeMillis(obj),
                    )
                }
            }
        }

        // Prefers an ISO-8601 "datetime" through Instant.parse. When that is blank or fails to
        // parse, it uses "timestamp" as Unix seconds: 90 becomes 90000 ms. A missing, zero or
        // negative timestamp gives 0.
        fun parseActivityTimeMillis(item: vo.c_2): Long {
            val datetime = item.p("datetime", "")
            val isoMillis = if (datetime.isBlank()) null else {
                runCatching { Instant.parse(datetime).toEpochMilli() }.getOrNull()
            }
            if (isoMillis != null) {
                return isoMillis
            }
            val unixSeconds = item.o(0L, "timestamp").takeIf { it > 0L }
            return if (unixSeconds != null) unixSeconds * 1000L else 0L
        }

        // Unlike the list fetchers, this throws IllegalStateException on a failed response or a
        // missing body. A missing "data" object leaves every flag at the default shown, such as
        // folders first true and hidden files false.
        @JvmStatic
        fun fetchFilesConfig(session: AuthSession): FilesUserConfig {
            val client = buildClient(session)
            val url = session.serverUrl.trimEnd('/') + "/index.php/apps/files/api/v1/configs"
            val request = o1_2(4)
            request.l0(url)
            request.M()
            client.c(request.v()).f().use { response ->
                val body = response.g0
                if (!response.d() || body == null) {
                    throw IllegalStateException("Files config HTTP ${response.Z}")
                }
                val data = vo.c_2(body.m()).n("data") ?: vo.c_2()
                return FilesUserConfig(
                    sortFavoritesFirst = data.k("sort_favorites_first", true),
                    sortFoldersFirst = data.k("sort_folders_first", true),
                    folderTree = data.k("folder_tree", true),
                    defaultView = data.p("default_view", "files"),
                    showHidden = data.k("show_hidden", false),
                    showMimeColumn = data.k("show_mime_column", false),
                    showExtensions = data.k("show_files_extensions", true),
                    cropImagePreviews = data.k("crop_image_previews", true),
                )
            }
        }

        // Throws IllegalStateException on failure. A missing "files" array gives an empty list.
        // Each entry's name falls back to "basename", and non-object entries are skipped.
        @JvmStatic
        fun fetchRecentFiles(session: AuthSession): ArrayList<FileItem> {
            val client = buildClient(session)
            val url = session.serverUrl.trimEnd('/') + "/index.php/apps/files/api/v1/recent/"
            val request = o1_2(4)
            request.l0(url)
            request.M()
            client.c(request.v()).f().use { response ->
                val body = response.g0
                if (!response.d() || body == null) {
                    throw IllegalStateException("Recent files HTTP ${response.Z}")
                }
                val files = (vo.c_2(body.m()).m("files")) ?: vo.a_2()
                return (0 until files.s.size).mapNotNullTo(ArrayList()) { index ->
                    val file = files.e(index) ?: return@mapNotNullTo null
                    val name = file.p("name", "")
                        .ifBlank { file.p("basename", "") }
                    // Example: path "/Docs/" and name "a.txt" give "Docs/a.txt", while path "/"
                    // trims to empty and leaves just "a.txt".
                    val directory = file.p("path", "/").trim('/')
                    val relativePath = when {
                        directory.isBlank() -> name
                        else -> "$directory/$name".trim('/')
                    }
                    // An entry counts as a folder when its type is the number 2 or the string
                    // "dir".
                    val isFolder = file.l(0, "type") == 2 ||
                        file.p("type", "") == "dir"
                    // Non-positive id and mtime become null, and mtime is converted from seconds
                    // to milliseconds. A size of 0 is kept, and only a negative size becomes null.
                    FileItem(
                        fileId = file.o(0L, "id").takeIf { it > 0L },
                        lastModified = file.o(0L, "mtime")
                            .takeIf { it > 0L }
                            ?.times(1000L),
                        size = file.o(0L, "size").takeIf { it >= 0L },
                        name = name,
                        relativePath = relativePath,
                        mimeType = file.p("mimetype", "").ifBlank { null },
                        isDirectory = isFolder,
                        favorite = file.k("favorite", false),
                    )
                }
            }
        }

        // The path is normalized to a single leading slash before encoding: "Docs/a.txt/" becomes
        // "/Docs/a.txt" and then "%2FDocs%2Fa.txt". reshares=true asks for reshares as well.
        // Failures return an empty list instead of throwing.
        @Throws(UnsupportedEncodingException::class)
        fun fetchShares(session: AuthSession, relativePath: String): List<FileShareEntry> {
            val client = buildClient(session)
            val path = "/" + relativePath.trim('/')
            val encodedPath = URLEncoder.encode(path, Charsets.UTF_8.name())
            val url = session.serverUrl.trimEnd('/') + "/ocs/v2.php/apps/files_sharing/api/v1/shares?path=" + encodedPath + "&reshares=true&format=json"
            val request = o1_2(4)
            request.l0(url)
            bp.d_2.f(request)
            request.M()
            client.c(request.v()).f().use { response ->
                if (!response.d()) {
                    return emptyList()
                }
                val body = response.g0 ?: return emptyList()
                val data = bp.d_2.x(body.m(), "общий доступ").n("ocs")?.j("data")
                val shares = data as? vo.a_2 ?: vo.a_2()
                return (0 until shares.s.size).mapNotNull { index ->
                    val obj = shares.e(index) ?: return@mapNotNull null
                    // A missing share_type becomes -1 and falls into the else branch when the
                    // title is chosen.
                    val shareType = obj.l(-1, "share_type")
                    // Share type 0 uses the recipient's display name and then the raw recipient.
                    // Type 3 uses the note or a fixed link label. Other types try the display
                    // name, the owner and then the recipient. Any blank result becomes a generic
                    // label.
                    val title = when (shareType) {
                        0 -> obj.p("share_with_displayname", "")
                            .ifBlank { obj.p("share_with", "") }
                        3 -> obj.p("note", "")
                            .ifBlank { "Ссылка" }
                        else -> obj.p("share_with_displayname", "")
                            .ifBlank { obj.p("uid_owner", "") }
                            .ifBlank { obj.p("share_with", "") }
                    }.ifBlank { "Общий доступ" }
                    val id = obj.o(0L, "id")
                    val permissions = obj.l(0, "permissions")
                    FileShareEntry(
                        id = id,
                        shareType = shareType,
                        label = title,
                        permissionsLabel = when {
                            // Bits are checked from strongest to weakest: any of 2, 4 or 8 gives
                            // the edit label regardless of other bits. Example: 17 (1+16) gives
                            // view-and-share, 19 (1+2+16) gives edit, and 16 alone falls to
                            // limited access.
                            permissions and 2 != 0 ||
                                permissions and 4 != 0 ||
                                permissions and 8 != 0 -> "Для редактирования"
                            permissions and 16 != 0 && permissions and 1 != 0 -> "Для просмотра и обмена"
                            permissions and 1 != 0 -> "Для просмотра"
                            else -> "Ограниченный доступ"
                        },
                        shareWith = obj.p("share_with", ""),
                    )
                }
            }
        }

        // A blank query returns an empty list without making a request. The query is URL-encoded,
        // and failures or a missing body also give an empty list.
        @Throws(UnsupportedEncodingException::class)
        fun searchSuggestions(session: AuthSession, query: String): List<SearchHit> {
            if (query.isBlank()) {
                return emptyList()
            }
            val client = buildClient(session)
            val encodedQuery = URLEncoder.encode(query, Charsets.UTF_8.name())
            val url = session.serverUrl.trimEnd('/') +
                "/ocs/v2.php/search/providers/files/search?term=" + encodedQuery + "&format=json"
            val request = o1_2(4)
            request.l0(url)
            bp.d_2.f(request)
            request.M()
            client.c(request.v()).f().use { response ->
                if (!response.d()) {
                    return emptyList()
                }
                val body = response.g0 ?: return emptyList()
                // If bp.d_2.t yields null, an empty object is used, so the result is an empty list
                // rather than an exception.
                val root = bp.d_2.t(bp.d_2.x(body.m(), "поиск файлов")) ?: vo.c_2()
                val entries = root.m("entries") ?: vo.a_2()
                return (0 until entries.s.size).mapNotNull { index ->
                    val itemObj = entries.e(index) ?: return@mapNotNull null
                    val name = itemObj.p("title", "").ifBlank { itemObj.p("name", "") }
                    val attributes = itemObj.n("attributes")
                    val path = attributes?.p("path", "")?.trim('/').orEmpty()
                    // Example: path "/Docs/" and name "a.txt" give "Docs/a.txt", and path
                    // "Docs/a.txt" is kept as is. The endsWith test is a plain suffix check, so
                    // "Docs/data.txt" with name "a.txt" is also kept unchanged.
                    val displayPath = when {
                        path.isBlank() -> name
                        path.endsWith(name) -> path
                        else -> "$path/$name".trim('/')
                    }
                    SearchHit(
                        name = name,
                        path = displayPath,
                        isFolder = itemObj.p("type", "") == "folder",
                        fileId = itemObj.o(0L, "fileId").takeIf { it > 0L },
                    )
                }
            }
        }

        // Builds nodes recursively, and each child's parent path is the node's own relative path.
        // A null item, or one whose basename and displayName are both blank, returns null, so that
        // node and its whole subtree are dropped. Example: a top-level "Docs" with child "Sub"
        // gives paths "Docs" and "Docs/Sub". displayName defaults to the chosen name.
        fun parseFileTreeNode(item: vo.c_2?, parentPath: String): FolderTreeNode? {
            val obj = item ?: return null
            val name = obj.p("basename", "").ifBlank {
                obj.p("displayName", "")
            }.takeIf { it.isNotBlank() } ?: return null
            val normalizedParent = parentPath.trim('/').trim('/')
            val relativePath = when {
                normalizedParent.isEmpty() -> name
                else -> "$normalizedParent/$name"
            }
            val childArray = obj.m("children") ?: vo.a_2()
            val children = (0 until childArray.s.size)
                .mapNotNull { index -> parseFileTreeNode(childArray.e(index), relativePath) }
            return FolderTreeNode(
                id = obj.o(0L, "id"),
                name = name,
                displayName = obj.p("displayName", name),
                path = relativePath,
                children = children,
            )
        }

        // On a failed response or a missing body this returns a default StorageStats() instead of
        // throwing. Missing fields read as 0 or an empty string.
        @JvmStatic
        fun fetchStorageStats(session: AuthSession): StorageStats {
            val client = buildClient(session)
            val url = session.serverUrl.trimEnd('/') + "/index.php/apps/files/api/v1/stats"
            val request = o1_2(4)
            request.l0(url)
            request.M()
            client.c(request.v()).f().use { response ->
                val body = response.g0
                if (!response.d() || body == null) {
                    return StorageStats()
                }
                val data = vo.c_2(body.m()).n("data") ?: vo.c_2()
                return StorageStats(
                    usedBytes = data.o(0L, "used"),
                    usage = data.p("usage", ""),
                    totalBytes = data.o(0L, "total"),
                )
            }
        }

    }

    /**
     * Asks for the tree from the encoded root "%2F" down to depth 2. Top-level nodes get an empty
     * parent, so their paths carry no leading slash. Failed responses, a missing body or non-array
     * data give an empty list.
     */
    @Throws(UnsupportedEncodingException::class)
    fun fetchFolderTree(session: AuthSession): List<FolderTreeNode> {
        val client = buildClient(session)
        val rootPath = URLEncoder.encode("/", Charsets.UTF_8.name())
        val url = session.serverUrl.trimEnd('/') +
            "/ocs/v2.php/apps/files/api/v1/folder-tree?path=" + rootPath + "&depth=2&format=json"
        val request = o1_2(4)
        request.l0(url)
        bp.d_2.f(request)
        request.M()
        client.c(request.v()).f().use { response ->
            if (!response.d()) {
                return emptyList()
            }
            val body = response.g0 ?: return emptyList()
            val data = bp.d_2.x(body.m(), "дерево папок").n("ocs")?.j("data")
            val nodes = data as? vo.a_2 ?: vo.a_2()
            return (0 until nodes.s.size).mapNotNull { index -> parseFileTreeNode(nodes.e(index), "") }
        }
    }

    /**
     * ki.d_2.c() is called first, and the !! on the next line throws if ki.d_2.c is still null
     * after it. A trimmed query of one character or less returns an empty list. Each emoji is
     * matched at most once. Example: "smile" in "big_smile" gives the range 4 until 9. Matching
     * ignores case, and the results are sorted by a comparator built from two qq.i0_2 instances.
     */
    fun searchEmoji(query: String): List<ri.a_2> {
        ki.d_2.c()
        val categories = ki.d_2.c!!
        val validQuery = query.trim()
        if (validQuery.length > 1) {
            val emojis = ArrayList<li.a_2>()
            for (category in categories) {
                emojis.addAll(category.a().toList())
            }
            val results = ArrayList<ri.a_2>()
            for (emoji in emojis) {
                // the first shortcode containing the query decides the match
                for (shortcode in emoji.b) {
                    val shortcodeText = shortcode as String
                    val index = shortcodeText.indexOf(validQuery, ignoreCase = true)
                    if (index >= 0) {
                        results.add(ri.a_2(emoji, shortcodeText, index until validQuery.length + index))
                        break
                    }
                }
            }
            return results.sortedWith(cd.a_2.d(qq.i0_2(6), qq.i0_2(7)))
        }
        return emptyList()
    }

    /**
     * Creates the instance once under the class lock, re-checking inside the lock so two racing
     * threads do not build two databases. It uses the application context so no Activity is held,
     * and registers the three migrations in order. Once set, later calls return the instance
     * without locking.
     */
    fun getF7Database(context: Context): F7Database {
        val current = F7Database.instance
        if (current == null) {
            synchronized(F7Database::class.java) {
                var created = F7Database.instance
                if (created == null) {
                    val builder = bp.d_2.k(
                        context.getApplicationContext(),
                        F7Database::class.java,
                        "pelrotra-mobile.db")
                    builder.a(F7Database.firstMigration, F7Database.secondMigration, F7Database.thirdMigration)
                    val database = builder.b() as F7Database
                    F7Database.instance = database
                    created = database
                }
                return created
            }
        }
        return current
    }

    override fun apply_2(o: Any?): Any? {
        when (kind) {
            13 -> {
                val input = o as i0.d_2
                val image = input.b
                val info = input.a
                // EXIF is read only for formats that on.d_2.p accepts. Plane 0's buffer is
                // rewound, copied whole and rewound again, so later readers start at position 0.
                // An IOException becomes d0.v0_2.
                val exif: k0.c_2? = if (on.d_2.p(image.format)) {
                    try {
                        val buffer = image.e()[0].b()
                        buffer.rewind()
                        val bytes = ByteArray(buffer.capacity())
                        buffer.get(bytes)
                        val extracted = k0.c_2(d7.h_2(ByteArrayInputStream(bytes)))
                        image.e()[0].b().rewind()
                        extracted
                    } catch (e: IOException) {
                        throw d0.v0_2("Failed to extract EXIF data.", e)
                    }
                } else {
                    null
                }
                // without the rotation quirk, JPEG output is re-oriented by its EXIF rotation
                if (p0.a_2.a.h(ImageCaptureRotationOptionQuirk::class.java) == null && on.d_2.p(image.format)) {
                    zg.m_2.m(exif, "JPEG image must have exif.")
                    val size = Size(image.width, image.height)
                    // Example: a capture rotation of 90 with EXIF rotation 90 gives 0 and keeps
                    // the size. Capture rotation 90 with EXIF rotation 0 gives 90, and when the
                    // k0.n_2 check passes for it, 4000x3000 becomes 3000x4000.
                    val rotation = info.e - exif!!.a()
                    val rotatedSize = if (k0.n_2.d(k0.n_2.j(rotation))) {
                        Size(size.height, size.width)
                    } else {
                        size
                    }
                    val matrix = k0.n_2.a(
                        RectF(0.0f, 0.0f, size.width.toFloat(), size.height.toFloat()),
                        RectF(0.0f, 0.0f, rotatedSize.width.toFloat(), rotatedSize.height.toFloat()),
                        rotation,
                        false)
                    // The crop is moved into the rotated frame. sort() restores left<right and
                    // top<bottom after rotation, and round gives an integer Rect.
                    val cropRectF = RectF(info.d)
                    matrix.mapRect(cropRectF)
                    cropRectF.sort()
                    val cropRect = Rect()
                    cropRectF.round(cropRect)
                    val exifRotation = exif.a()
                    // A copy is made so info.g itself is not changed when the rotation matrix is
                    // appended after it.
                    val sensorToBuffer = Matrix(info.g)
                    sensorToBuffer.postConcat(matrix)
                    // Uses the capture result carried by an n0.c_2 image when there is one;
                    // otherwise jb.e_2(14) stands in.
                    val captureResult: j0.s_2 = if (image.E() is n0.c_2) (image.E() as n0.c_2).a else jb.e_2(14)
                    return s0.b_2(image, exif, image.format, rotatedSize, cropRect, exifRotation, sensorToBuffer, captureResult)
                }
                // Non-JPEG images, or images handled under the quirk, keep the crop, rotation and
                // matrix from info unchanged, with the buffer's own size.
                val cropRect = info.d
                val rotationDegrees = info.e
                val sensorToBuffer = info.g
                val captureResult: j0.s_2 = if (image.E() is n0.c_2) (image.E() as n0.c_2).a else jb.e_2(14)
                val size = Size(image.width, image.height)
                if (on.d_2.p(image.format)) {
                    zg.m_2.m(exif, "JPEG image must have Exif.")
                }
                return s0.b_2(image, exif, image.format, size, cropRect, rotationDegrees, sensorToBuffer, captureResult)
            }
            else -> return (o as td.a_2).s
        }
    }

    /**
     * Wraps the Throwable in OnErrorNotImplementedException and passes it to a.a_2.u. A null error
     * gets a NullPointerException as the cause, so the wrapper always has one.
     */
    override fun accept(o: Any?) {
        val error = o as Throwable?
        a.a_2.u(io.reactivex.exceptions.OnErrorNotImplementedException("The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | "
            + error, error ?: NullPointerException()))
    }

    /**
     * Delegates to d.a(), which may throw qj.d_2.
     */
    @Throws(qj.d_2::class)
    override fun i(d: rj.d_2) { d.a() }
    /**
     * Rewrites every WorkSpec row whose last_enqueue_time is 0 to -1; rows with any other value
     * are untouched.
     */
    override fun g(db: SupportSQLiteDatabase) {
        db.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = " + -1 + " WHERE `last_enqueue_time` = 0")
    }
    override fun e(): Boolean = true
    /**
     * elapsedRealtime keeps counting through deep sleep and is not affected by wall-clock changes.
     */
    override fun d(): Long = SystemClock.elapsedRealtime()
    override fun shutdown() {}

    /**
     * Both font overrides go through createTypeface; the one taking a family passes its Z value as
     * the name, and c passes none, so only weight and style count.
     */
    override fun n(fontFamily: w4.u_2, fontWeight: androidx.compose.ui.text.font.FontWeight, fontStyle: Int): Typeface { return createTypeface(fontFamily.Z, fontWeight, fontStyle) }
    override fun c(fontStyle: Int, fontWeight: androidx.compose.ui.text.font.FontWeight): Typeface { return createTypeface(null, fontWeight, fontStyle) }
}
