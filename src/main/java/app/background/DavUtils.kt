/*
 * Gathers static helpers used across the app, alongside an abstract base whose subclasses supply
 * SQL text and value binding for single-row inserts. The WebDAV path runs from listFolder, which
 * sends a PROPFIND request, to parseDavListing, which walks the multistatus XML with
 * readTextContent and compares paths normalised by decodePath. uploadFile and createFolder send
 * PUT and MKCOL requests on the same blocking OkHttp call pattern. The Parcel writers frame each
 * field with beginParcelHeader and endParcelHeader, which must be called as a pair around the
 * payload. The rest covers geometry packing, theme colour checks, lazily cached vector icons and
 * small clamping and string utilities.
 */
package app.background

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.DragEvent
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.afollestad.materialdialogs.internal.main.DialogLayout
import kotlinx.coroutines.flow.StateFlow
import app.sync2.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import java.io.IOException
import java.io.StringReader
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import androidx.compose.ui.graphics.Color as ComposeColor
import app.account.DavEntry
import app.view.ViewUtils
import app.chat.dispatch.TaskContinuation
import app.core3.MultiCallback
import font.IllegalEnumException
import font.PackedOffset
import i6.k
import p4.a
import p4.b
import p4.c
import p4.g
import p4.k
import p4.l
import p4.s
import p4.w

/**
 * Subclasses provide the insert SQL through getStatement and fill its placeholders through
 * bindValues; the companion object holds stateless helpers plus three icon cache fields.
 */
abstract class DavUtils {

    /**
     * Abstract readiness check; no caller is shown here, so its meaning is set entirely by each
     * subclass.
     */
    abstract fun isReady(): Boolean

    /**
     * Called by insertAndGetId on a statement that has just been prepared from getStatement, so
     * the bound parameters must match that SQL's placeholders.
     */
    abstract fun bindValues(statement: SQLiteStatement, value: Any)

    /**
     * Must return SQL that a single statement.step() completes, because insertAndGetId steps the
     * statement only once.
     */
    abstract fun getStatement(): String

    /**
     * Runs one prepared statement for a non-null value and then returns bp.e_2.l(connection)
     * narrowed to Int, so a Long above Int.MAX_VALUE wraps.
     */
    fun insertAndGetId(connection: SQLiteConnection, value: Any?): Int {
        // A null value skips the database entirely and yields 0, so callers cannot tell it apart
        // from a real result of 0.
        if (value == null) {
            return 0
        }
        // use closes the statement before the follow-up query on the same connection runs.
        connection.prepare(getStatement()).use { statement ->
            bindValues(statement, value)
            statement.step()
        }
        return bp.e_2.l(connection).toInt()
    }

    /**
     * Abstract view lookup by integer id; each subclass decides how the id is resolved.
     */
    abstract fun findView(id: Int): View

    companion object {
        /**
         * Filled on the first read of scheduleIcon and returned from then on.
         */
        @JvmField
        var cachedScheduleIcon: ImageVector? = null

        @JvmField
        var cachedIcon: ImageVector? = null

        /**
         * Filled on the first read of addIcon and returned from then on.
         */
        @JvmField
        var cachedAddIcon: ImageVector? = null

        /**
         * Expects a statement that is already positioned on its first row, because the do-while
         * reads columns before calling step; column 0 names the table, column 2 the parent table
         * and column 3 the constraint index.
         */
        @JvmStatic
        fun foreignKeyViolationMessage(statement: SQLiteStatement): String {
            // Counts every row, including repeats of the same constraint.
            var i = 0
            val builder = StringBuilder()
            val storedViolations: MutableMap<String, String> = mutableMapOf<String, String>()
            // Example: three rows whose column 3 reads 0, 0 and 1 report two different violations
            // and three rows in violation.
            do {
                if (i == 0) {
                    builder.append("Foreign key violation(s) detected in '").append(statement.getText(0))
                        .append("'.\n")
                }
                val constraintIndex = statement.getText(3)
                // Only the first parent table seen for each constraint index is kept; later rows
                // with that index only raise the row count.
                if (!storedViolations.containsKey(constraintIndex)) {
                    storedViolations[constraintIndex] = statement.getText(2)
                }
                i++
            } while (statement.step())
            builder.append("Number of different violations discovered: ").append(storedViolations.keys.size)
                .append("\nNumber of rows in violation: ").append(i)
                .append("\nViolation(s) detected in the following constraint(s):\n")
            for (violation in storedViolations.entries) {
                builder.append("\tParent Table = ").append(violation.value)
                    .append(", Foreign Key Constraint Index = ").append(violation.key)
                    .append("\n")
            }
            return builder.toString()
        }

        // Collects the direct children of the requested folder from a PROPFIND multistatus response.
        @JvmStatic
        fun parseDavListing(xml: String, folderUrl: String): List<DavEntry> {
            // Namespace processing is turned on, but the local name is still split at ':' below,
            // so both prefixed and plain tag names match.
            val xmlPullParser = XmlPullParserFactory.newInstance().newPullParser()
            xmlPullParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true)
            xmlPullParser.setInput(StringReader(xml))
            // A bare path is decoded as given; a full URL keeps only its path component, so the
            // host never enters the comparison with decoded hrefs.
            var basePath = decodePath(folderUrl)
            if ("://" in folderUrl) {
                var path = java.net.URI(folderUrl).path
                if (path == null) {
                    path = ""
                }
                basePath = decodePath(path)
            }
            val results = java.util.ArrayList<DavEntry>()
            // Property tags outside a response element are ignored through this flag; the
            // variables below hold the values of the response being read.
            var inResponse = false
            var href = ""
            var displayName = ""
            var size: Long? = null
            var lastModified: Long? = null
            var fileId: Long? = null
            var mimeType: String? = null
            var isFolder = false
            var favorite = false

            // Property readers call readTextContent, which moves onto the text node, and the
            // loop's own next() then steps past it.
            while (xmlPullParser.eventType != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                when (xmlPullParser.eventType) {
                    org.xmlpull.v1.XmlPullParser.START_TAG -> {
                        when (xmlPullParser.name.substringAfterLast(':')) {
                            "response" -> {
                                // Every field resets at each new response so that a missing
                                // property never carries over from the previous entry.
                                inResponse = true
                                href = ""
                                displayName = ""
                                size = null
                                lastModified = null
                                fileId = null
                                mimeType = null
                                isFolder = false
                                favorite = false
                            }

                            "href" -> if (inResponse) href = readTextContent(xmlPullParser)
                            "displayname" -> if (inResponse) displayName = readTextContent(xmlPullParser)
                            "fileid" -> if (inResponse) {
                                readTextContent(xmlPullParser).toLongOrNull()?.let { fileId = it }
                            }

                            "collection" -> if (inResponse) isFolder = true
                            "getcontentlength" -> if (inResponse) {
                                readTextContent(xmlPullParser).toLongOrNull()?.let { size = it }
                            }

                            "getlastmodified" -> if (inResponse) {
                                // Dates use the HTTP date layout with Locale.US, so English day
                                // and month names parse on any device locale; blank or unparseable
                                // values become null rather than failing the listing.
                                val raw = readTextContent(xmlPullParser).trim()
                                lastModified = if (raw.isEmpty()) {
                                    null
                                } else {
                                    try {
                                        SimpleDateFormat(
                                            "EEE, dd MMM yyyy HH:mm:ss zzz",
                                            Locale.US
                                        ).parse(raw)?.time
                                    } catch (e: Exception) {
                                        null
                                    }
                                }
                            }

                            "getcontenttype" -> if (inResponse) {
                                val raw = readTextContent(xmlPullParser).trim()
                                mimeType = raw.ifEmpty { null }
                            }

                            "favorite" -> if (inResponse) {
                                // Only the exact text "1" after trimming counts as a favourite;
                                // "true" or a blank value leave it false.
                                favorite = readTextContent(xmlPullParser).trim() == "1"
                            }
                        }
                    }

                    org.xmlpull.v1.XmlPullParser.END_TAG -> {
                        // Entries are judged only when their response closes, because href can
                        // appear before or after the properties.
                        if (xmlPullParser.name.substringAfterLast(':') == "response" && inResponse) {
                            val entryPath = decodePath(href)
                            // Example: with basePath "dav/Docs", an href "/dav/Docs/My%20File.txt"
                            // decodes to "dav/Docs/My File.txt", and the relative part is "My
                            // File.txt"; the folder's own response decodes to "dav/Docs" and is
                            // dropped.
                            if (entryPath.isNotBlank() && entryPath != basePath && entryPath.startsWith(
                                    basePath
                                )
                            ) {
                                val relative = entryPath.substring(basePath.length).trim('/')
                                // A remaining slash means a deeper descendant, which is skipped so
                                // that only direct children are returned.
                                if (relative.isNotBlank() && !relative.contains('/')) {
                                    // A blank displayname falls back to the relative path segment.
                                    val finalName = displayName.trim()
                                        .ifBlank { relative.substringAfterLast('/', relative) }
                                    if (finalName.isNotBlank() && finalName != "." && finalName != "..") {
                                        results += DavEntry(
                                            fileId = fileId,
                                            lastModified = lastModified,
                                            size = size,
                                            name = finalName,
                                            href = href,
                                            mimeType = mimeType,
                                            isDirectory = isFolder,
                                            favorite = favorite
                                        )
                                    }
                                }
                            }
                            inResponse = false
                        }
                    }
                }
                xmlPullParser.next()
            }

            // Directories come before files, and within each group names sort case-insensitively.
            return results.sortedWith(
                compareByDescending<DavEntry> { it.isDirectory }
                    .thenBy(String.CASE_INSENSITIVE_ORDER) { it.name })
        }

        /**
         * Normalises a path for comparison: percent-decodes it as UTF-8, cuts at the first '?',
         * and trims leading and trailing slashes.
         */
        @JvmStatic
        fun decodePath(value: String): String {
            // URLDecoder also turns '+' into a space; input it cannot decode is used unchanged.
            val decoded = try {
                URLDecoder.decode(value, Charsets.UTF_8.name())
            } catch (_: Exception) {
                value
            }
            // Example: "/dav/Docs/?x=1" becomes "dav/Docs".
            return decoded.substringBefore('?').trim('/')
        }

        /**
         * Blocking call; it must run off the Android main thread, and it throws
         * IllegalStateException through error() on an HTTP failure or an empty body.
         */
        @JvmStatic
        fun listFolder(client: OkHttpClient, folderUrl: String): List<DavEntry> {
            val request = Request.Builder().apply {
                url(folderUrl)
                // Depth 1 asks the server for the folder and its immediate members only, which
                // matches the direct-child filter in parseDavListing.
                header("Depth", "1")
            }
            // Requests only the properties that parseDavListing reads, from the DAV: namespace and
            // the oc namespace.
            val propfindXml =
                """
                <?xml version="1.0" encoding="utf-8"?>
                <d:propfind xmlns:d="DAV:" xmlns:oc="http://owncloud.org/ns">
                  <d:prop>
                    <d:displayname/>
                    <d:resourcetype/>
                    <d:getlastmodified/>
                    <d:getcontentlength/>
                    <d:getcontenttype/>
                    <oc:fileid/>
                    <oc:favorite/>
                  </d:prop>
                </d:propfind>
                """.trimIndent()
            val body = propfindXml.toRequestBody("application/xml; charset=utf-8".toMediaType())
            // use closes the response, and with it the body, on both the success and the error
            // paths.
            return client.newCall(request.method("PROPFIND", body).build()).execute().use { response ->
                if (!response.isSuccessful && response.code != 207) {
                    error("DAV error HTTP ${response.code}")
                }
                // A missing body is treated like an empty one and is rejected.
                val xml = response.body?.string().orEmpty()
                if (xml.isBlank()) {
                    error("DAV empty response")
                }
                parseDavListing(xml, folderUrl)
            }
        }

        /**
         * Blocking PUT of the given body to the target URL; 201 and 204 are listed as accepted in
         * addition to any successful status.
         */
        @JvmStatic
        fun uploadFile(
            client: OkHttpClient,
            fileUrl: String,
            body: RequestBody
        ) {
            val request = Request.Builder().apply {
                url(fileUrl)
                method("PUT", body)
            }
            client.newCall(request.build()).execute().use { response ->
                if (!response.isSuccessful && response.code != 201 && response.code != 204) {
                    error("DAV upload HTTP ${response.code}")
                }
            }
        }

        /**
         * Blocking MKCOL to create a collection at folderUrl, sent with no request body.
         */
        @JvmStatic
        fun createFolder(
            client: OkHttpClient,
            folderUrl: String
        ) {
            val request = Request.Builder().apply {
                url(folderUrl)
                method("MKCOL", null)
            }
            client.newCall(request.build()).execute().use { response ->
                if (!response.isSuccessful && response.code != 201 && response.code != 204) {
                    error("DAV MKCOL HTTP ${response.code}")
                }
            }
        }

        /**
         * Moves the parser one event forward and returns its text, or an empty string when that
         * event is not TEXT, such as for an empty element.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun readTextContent(xmlPullParser: XmlPullParser): String {
            xmlPullParser.next()
            return if (xmlPullParser.eventType == XmlPullParser.TEXT) {
                xmlPullParser.text ?: ""
            } else {
                ""
            }
        }

        /**
         * Resolves a theme attribute to a colour, falling back to 0 when the attribute holds no
         * colour.
         */
        @JvmStatic
        fun getThemeColor(context: Context, attrId: Int): Int {
            val typedArray = context.theme.obtainStyledAttributes(intArrayOf(attrId))
            try {
                return typedArray.getColor(0, 0)
            } finally {
                // The typed array is recycled in finally so that it is released even when getColor
                // throws.
                typedArray.recycle()
            }
        }

        /**
         * Computes a row and column index for a node among the siblings under its parent that pass
         * the p4.w_2.I check, then passes them with the selected flag to info.k.
         */
        @JvmStatic
        fun populateCollectionItemInfo(info: i6.e_2, node: p4.s_2) {
            // Fails when the node itself carries collection item info.
            if (node.k().s.g(p4.w_2.g) != null) {
                throw ClassCastException()
            }
            // A node without a parent from l() gets no info.
            val parent = node.l() ?: return
            if (parent.k().s.g(p4.w_2.e) == null) {
                return
            }
            // A non-null value with a negative a or b stops the method before any index is
            // computed.
            val collectionInfo = parent.k().s.g(p4.w_2.f) as p4.d_2?
            if (collectionInfo != null && (collectionInfo.a < 0 || collectionInfo.b < 0)) {
                return
            }
            if (!node.k().s.c(p4.w_2.I)) {
                return
            }
            // The loop gathers siblings passing the same p4.w_2.I check as the node and counts
            // those whose c.w() is smaller than the node's.
            val selectedSiblings = ArrayList<p4.s_2>()
            val children = p4.j(4, parent)
            var index = 0
            for (childIndex in 0 until children.size) {
                val child = children[childIndex] as p4.s_2
                if (child.k().s.c(p4.w_2.I)) {
                    selectedSiblings.add(child)
                    // Example: if three siblings qualify and two of them have a smaller c.w() than
                    // the node, index becomes 2.
                    if (child.c.w() < node.c.w()) {
                        index++
                    }
                }
            }
            if (selectedSiblings.isNotEmpty()) {
                // When isSpacingValid is true the index becomes the column and the row is 0;
                // otherwise the index becomes the row and the column is 0.
                val horizontal = isSpacingValid(selectedSiblings)
                val rowIndex = if (horizontal) 0 else index
                val columnIndex = if (horizontal) index else 0
                val selected = node.k().s.g(p4.w_2.I)
                // A null selected value is passed on as false.
                info.k(oo.i_2.a(rowIndex, 1, columnIndex, (selected ?: false) as Boolean, 1))
            }
        }

        /**
         * newNamedKey, newNamedId and newNamedTag all construct v6.d_2 from the name in the same
         * way.
         */
        @JvmStatic
        fun newNamedKey(name: String): v6.d_2 {
            return v6.d_2(name)
        }

        @JvmStatic
        fun newNamedId(name: String): v6.d_2 {
            return v6.d_2(name)
        }

        /**
         * Parcel writers skip null values entirely and write no header, so the field is absent
         * from the output instead of being marked null.
         */
        @JvmStatic
        fun writeBundleField(parcel: Parcel, i: Int, bundle: Bundle?) {
            if (bundle == null) {
                return
            }
            // The bundle is written between a header and its back-patched length so that a reader
            // can skip the field by that length.
            val beginParcelHeader = beginParcelHeader(parcel, i)
            parcel.writeBundle(bundle)
            endParcelHeader(parcel, beginParcelHeader)
        }

        /**
         * The flags i2 are forwarded unchanged to the parcelable's own writeToParcel.
         */
        @JvmStatic
        fun writeParcelableField(parcel: Parcel, i: Int, parcelable: Parcelable?, i2: Int) {
            if (parcelable == null) {
                return
            }
            val beginParcelHeader = beginParcelHeader(parcel, i)
            parcelable.writeToParcel(parcel, i2)
            endParcelHeader(parcel, beginParcelHeader)
        }

        @JvmStatic
        fun writeStringField(parcel: Parcel, str: String?, i: Int) {
            if (str == null) {
                return
            }
            val beginParcelHeader = beginParcelHeader(parcel, i)
            parcel.writeString(str)
            endParcelHeader(parcel, beginParcelHeader)
        }

        /**
         * Layout after the field header: an element count, then for each element either 0 for null
         * or a length int followed by that many payload bytes.
         */
        @JvmStatic
        fun writeParcelableArray(parcel: Parcel, i: Int, parcelableArr: Array<out Parcelable?>?, i2: Int) {
            if (parcelableArr == null) {
                return
            }
            val beginParcelHeader = beginParcelHeader(parcel, i)
            val length = parcelableArr.size
            parcel.writeInt(length)
            for (i3 in 0 until length) {
                val parcelable = parcelableArr[i3]
                // A null element is recorded as a single 0 with no payload.
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val dataPosition = parcel.dataPosition()
                    // The 1 is a placeholder that is overwritten below by the element's payload
                    // length.
                    parcel.writeInt(1)
                    val dataPosition2 = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, i2)
                    val dataPosition3 = parcel.dataPosition()
                    // Seeks back to the placeholder, writes the payload size, then returns to the
                    // end. Example: a 24-byte payload leaves 24 in front of its bytes.
                    parcel.setDataPosition(dataPosition)
                    parcel.writeInt(dataPosition3 - dataPosition2)
                    parcel.setDataPosition(dataPosition3)
                }
            }
            endParcelHeader(parcel, beginParcelHeader)
        }

        /**
         * Uses the same element framing as writeParcelableArray, but each element is written with
         * flags 0.
         */
        @JvmStatic
        fun writeParcelableList(
            parcel: Parcel,
            i: Int,
            list: MutableList<Parcelable?>?
        ) {
            if (list == null) {
                return
            }
            val beginParcelHeader = beginParcelHeader(parcel, i)
            val size = list.size
            parcel.writeInt(size)
            for (i2 in 0 until size) {
                val parcelable = list[i2]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val dataPosition = parcel.dataPosition()
                    parcel.writeInt(1)
                    val dataPosition2 = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, 0)
                    val dataPosition3 = parcel.dataPosition()
                    parcel.setDataPosition(dataPosition)
                    parcel.writeInt(dataPosition3 - dataPosition2)
                    parcel.setDataPosition(dataPosition3)
                }
            }
            endParcelHeader(parcel, beginParcelHeader)
        }

        /**
         * Packs i into the low 16 bits and i2 into the high bits of a single int; example: i = 3,
         * i2 = 4 writes 0x00040003. Bits of i above 16 overlap i2's bits.
         */
        @JvmStatic
        fun writePackedShorts(parcel: Parcel, i: Int, i2: Int) {
            parcel.writeInt(i or (i2 shl 16))
        }

        // Writes the field id with a placeholder length and returns where the payload starts.
        @JvmStatic
        fun beginParcelHeader(parcel: Parcel, i: Int): Int {
            // OR with -0x10000 sets the high 16 bits to all ones, leaving the field id in the low
            // 16 bits.
            parcel.writeInt(i or -0x10000)
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        // Fills in the payload length reserved by beginParcelHeader.
        @JvmStatic
        fun endParcelHeader(parcel: Parcel, i: Int) {
            // Expects i to be the value returned by beginParcelHeader; the length slot sits 4
            // bytes before it.
            val dataPosition = parcel.dataPosition()
            parcel.setDataPosition(i - 4)
            // Example: a header started at position 100 returns 108; if the payload ends at 140,
            // 32 is written at 104 and the position goes back to 140.
            parcel.writeInt(dataPosition - i)
            parcel.setDataPosition(dataPosition)
        }

        // True when the summed horizontal distance between neighbouring items exceeds the vertical one.
        @JvmStatic
        fun isSpacingValid(list: ArrayList<p4.s_2>): Boolean {
            // Lists with fewer than two items skip the check and return true.
            if (list.size >= 2) {
                val offsets: List<PackedOffset> = if (list.size <= 1) {
                    emptyList()
                } else {
                    val deltas = ArrayList<PackedOffset>()
                    var previous = list[0]
                    var index = 0
                    // Each pass measures the absolute x and y distance between neighbouring items.
                    while (index < list.lastIndex) {
                        index++
                        val item = list[index]
                        // Each item's g().b() is read as two packed floats, with x in the high 32
                        // bits and y in the low 32 bits, the same layout getDragPosition produces.
                        val dx = abs(
                            Float.fromBits((previous.g().b() shr 32).toInt()) -
                                Float.fromBits((item.g().b() shr 32).toInt())
                        )
                        val dy = abs(
                            Float.fromBits((previous.g().b() and 0xffffffffL).toInt()) -
                                Float.fromBits((item.g().b() and 0xffffffffL).toInt())
                        )
                        // dx and dy are repacked into one Long in that same layout.
                        val packed = (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                        deltas.add(PackedOffset(packed))
                        previous = item
                    }
                    deltas
                }
                val total: Long
                // A single offset is used as-is; longer lists are reduced pairwise with
                // PackedOffset.plus.
                if (offsets.size == 1) {
                    total = offsets.first().packedValue
                } else {
                    if (offsets.isEmpty()) {
                        g5.a_2.c("Empty collection can't be reduced.")
                    }
                    var maxOffsetShift = offsets.first()
                    for (accIndex in 1..offsets.lastIndex) {
                        maxOffsetShift = PackedOffset(
                            PackedOffset.plus(maxOffsetShift.packedValue, offsets[accIndex].packedValue)
                        )
                    }
                    total = maxOffsetShift.packedValue
                }
                val x = Float.fromBits((total shr 32).toInt())
                // Example: items at (0,0) and (30,10) give dx 30 and dy 10, and 10 < 30 returns
                // true; items at (0,0) and (5,40) return false. A NaN component also makes the
                // comparison fail, giving false.
                if (!(Float.fromBits((total and 0xffffffffL).toInt()) < x)) {
                    return false
                }
            }
            return true
        }

        /**
         * Bounds f to the range [f2, f3]; when f2 > f3, any f below f2 returns f2 because the
         * lower bound is tested first.
         */
        @JvmStatic
        fun clampFloat(f: Float, f2: Float, f3: Float): Float {
            return if (f < f2) {
                f2
            } else if (f > f3) {
                f3
            } else {
                f
            }
        }

        /**
         * Integer counterpart of clampFloat with the same lower-bound-first order.
         */
        @JvmStatic
        fun clampInt(i: Int, i2: Int, i3: Int): Int {
            if (i < i2) {
                return i2
            }
            if (i > i3) {
                return i3
            }
            return i
        }

        /**
         * Collects the flow into Compose state only while the current lifecycle owner is at least
         * STARTED, and the state keeps its last value while it is stopped.
         */
        @Composable
        @JvmStatic
        fun <T> rememberCollectedState(flow: StateFlow<T>): State<T> {
            val lifecycleOwner = LocalLifecycleOwner.current
            return flow.collectAsStateWithLifecycle(
                lifecycle = lifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED,
                context = EmptyCoroutineContext
            )
        }

        /**
         * The integer is converted as a count of density-independent pixels, not looked up as a
         * resource; example: 16 on a display with density 2.0 gives 32f.
         */
        @JvmStatic
        fun dimenToPx(layout: DialogLayout, res: Int): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                res.toFloat(),
                layout.resources.displayMetrics
            )
        }

        @JvmStatic
        fun entriesOf(entries: Array<Enum<*>>): wl.b_2 {
            return wl.b_2(entries)
        }

        /**
         * Built once and then served from cachedAddIcon; the getter does not lock.
         */
        @JvmStatic
        val addIcon: ImageVector
            get() {
                val current = cachedAddIcon
                if (current != null) {
                    return current
                }
                val build = ImageVector.Builder(
                    name = "Filled.Add",
                    defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f
                ).path(fill = SolidColor(ComposeColor.Black)) {
                    // The path draws a plus sign in the 24-unit viewport with 2-unit-thick bars
                    // that cross at the centre, from x and y 5 to 19.
                    moveTo(19.0f, 13.0f)
                    horizontalLineToRelative(-6.0f)
                    verticalLineToRelative(6.0f)
                    horizontalLineToRelative(-2.0f)
                    verticalLineToRelative(-6.0f)
                    horizontalLineTo(5.0f)
                    verticalLineToRelative(-2.0f)
                    horizontalLineToRelative(6.0f)
                    verticalLineTo(5.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(6.0f)
                    horizontalLineToRelative(6.0f)
                    verticalLineToRelative(2.0f)
                    close()
                }.build()
                cachedAddIcon = build
                return build
            }

        /**
         * Lists set bits in a fixed order, with bit 2 first, then bit 0, then bit 1; example:
         * flags 5 gives "IMAGE_CAPTURE|PREVIEW", 0 gives an empty string, and other bits are
         * ignored.
         */
        @JvmStatic
        fun describeCaptureFlags(flags: Int): String {
            val labels = mutableListOf<String>()
            if (flags and (1 shl 2) != 0) labels += "IMAGE_CAPTURE"
            if (flags and (1 shl 0) != 0) labels += "PREVIEW"
            if (flags and (1 shl 1) != 0) labels += "VIDEO_CAPTURE"
            return labels.joinToString("|")
        }

        @JvmStatic
        fun getDragPosition(source: MultiCallback): Long {
            // source.target must be a DragEvent, or the cast throws ClassCastException.
            val dragEvent = source.target as DragEvent
            val x = dragEvent.x
            val y = dragEvent.y
            // The raw float bits are packed with x in the high 32 bits and y in the low 32 bits;
            // masking y keeps its sign bit from filling the high half.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Built once and then served from cachedScheduleIcon, in the same way as addIcon.
         */
        @JvmStatic
        val scheduleIcon: ImageVector
            get() {
                val current = cachedScheduleIcon
                if (current != null) {
                    return current
                }
                val build = ImageVector.Builder(
                    name = "Filled.Schedule",
                    defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f
                ).path(fill = SolidColor(ComposeColor.Black)) {
                    // The first path draws an outer circle and an inner circle, which form a ring
                    // when filled.
                    moveTo(11.99f, 2.0f)
                    curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
                    curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                    reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
                    close()
                    moveTo(12.0f, 20.0f)
                    curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                    reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                    reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                    reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                    close()
                }.path(fill = SolidColor(ComposeColor.Black)) {
                    // The second path draws the clock hands: a vertical bar from y 7 and an angled
                    // segment toward the lower right.
                    moveTo(12.5f, 7.0f)
                    horizontalLineTo(11.0f)
                    verticalLineToRelative(6.0f)
                    lineToRelative(5.25f, 3.15f)
                    lineToRelative(0.75f, -1.23f)
                    lineToRelative(-4.5f, -2.67f)
                    close()
                }.build()
                cachedScheduleIcon = build
                return build
            }

        // Throws only when no continuation is given.
        @JvmStatic
        fun requireInstance(continuation: TaskContinuation?) {
            if (continuation !is TaskContinuation) {
                throw IllegalEnumException(14)
            }
        }

        /**
         * Derives lightness from the primary text colour, so dark text means a light theme; a
         * transparent result returns false.
         */
        @JvmStatic
        fun isLightTheme(context: Context): Boolean {
            val textColor = ViewUtils.resolveColor(context, null, android.R.attr.textColorPrimary)
            return if (textColor != Color.TRANSPARENT) {
                // The weights give perceived brightness from 0 to 255; alpha is ignored.
                val luminance = 0.299 * Color.red(textColor) + 0.587 * Color.green(textColor) + 0.114 * Color.blue(textColor)
                // Example: opaque black text gives luminance 0, so 1 - 0 = 1 and the result is
                // true; white text gives 255, so 1 - 1 = 0 and the result is false.
                1 - luminance / 255 >= 0.5
            } else false
        }

        @JvmStatic
        fun newNamedTag(name: String): v6.d_2 {
            return v6.d_2(name)
        }

        /**
         * Alternates characters from s and s2, starting with s; s must be the same length as s2 or
         * exactly one character longer.
         */
        @JvmStatic
        fun interleave(s: String, s2: String): String {
            val diff = s.length - s2.length
            // Example: "ab" with "abc" gives a diff of -1 and throws; "abcd" with "ab" gives a
            // diff of 2 and also throws.
            if (diff < 0 || diff > 1) {
                throw java.lang.IllegalArgumentException("Invalid input received")
            }
            val sb = StringBuilder(s.length + s2.length)
            // Example: "ace" with "bd" gives "abcde"; the last character of s has no partner when
            // s is longer.
            for (i in s.indices) {
                sb.append(s[i])
                if (s2.length > i) sb.append(s2[i])
            }
            return sb.toString()
        }
    }
}
