/*
 * Gathers unrelated helpers. The companion holds stateless static routines: Base64, hex and UTF-8
 * decoding into vn.l, 64-byte CTAP HID packet framing, HTTP map-tile download with redirects,
 * camera feature-group resolution, share-recipient collection and MediaCodec setup. The instance
 * side implements many single-method interfaces, and each override stands alone. The constructor's
 * kind value changes only toString here. Shared pieces tie parts together: packetCount sizes
 * frames for both encodePacket and decodePacket so the two agree, and createCodec is called by the
 * codec factory override a().
 */
package se

import app.animation.i1_2
import android.content.ContentValues
import android.content.Context
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Parcel
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.Surface
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bluelinelabs.logansquare.LoganSquare
import com.google.android.gms.common.api.Status
import app.camera.image.e1_2
import app.sync2.k0_2
import app.calendar.g3_2
import id.y1_2
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Locale
import jp.g1_2
import jp.h1_2
import app.mail.p1_2
import app.mail.t1_2
import org.slf4j.ILoggerFactory
import ru.pelrotra.talk.models.json.capabilities.Capabilities
import ru.torvanex.pelrotra.mobile.R

/**
 * kind is fixed at construction and only selects toString output here: 2 gives "IdentityFunction".
 * The a4.b_2 constructor uses 16 and createFromStyle uses 6; every override behaves the same
 * whatever kind holds.
 */
class AppHelpers(@JvmField val kind: Int) : a8.p_2, yk.c_2, ea.a_2, tl.g_2, h1_2, ILoggerFactory, o.v_2, re.h_2, rj.e_2, w4.w_2, x9.a_2 {

    /**
     * The source argument is ignored; every instance built this way has kind 16.
     */
    constructor(source: a4.b_2) : this(16)

    companion object {
        @JvmField
        var sharedInstance: AppHelpers? = null

        @JvmField
        var secondaryInstance: AppHelpers? = null

        /** Sets the paging cursor to the last entry's id once a full page of 20 entries was loaded. */
        @JvmStatic
        fun limitEntries(log: t1_2): t1_2 {
            // t1_2.a is given the log, a null second argument and the cursor, always with 1 as the
            // last argument.
            val entries = log.a
            // A short page (fewer than 20 entries) gets a null cursor, so 19 entries yield null
            // and 20 entries take the branch below.
            if (entries.size < 20) {
                return t1_2.a(log, null, null, 1)
            }
            // The cursor is the f value of the entry ql.k.B0 returns, kept only when above zero; 0
            // or a negative id or a null entry gives null.
            val lastId: Long? = (ql.k.B0(entries) as p1_2?)?.f?.takeIf { it > 0L }
            return t1_2.a(log, null, lastId, 1)
        }
        @JvmStatic
        fun withoutContentEncoding(response: k0_2?): k0_2? {
            // A null response, or one whose g0 is null, is returned unchanged; otherwise a copy is
            // rebuilt through f() with g cleared, then a().
            return if (response?.g0 != null) {
                response.f().apply{g = null }.a()
            } else {
                response
            }
        }
        @JvmStatic
        fun buildTransform(main: av.c_2): dv.d0_2 {
            // Passes main's b, c and e with the constant 56 as the final argument to dv.d0_2.a.
            return dv.d0_2.a(dv.d0_2.a, main.b, main.c, main.e, 56)
        }
        @JvmStatic
        fun packetCount(payloadSize: Int): Int {
            // Sizes above 7609 are rejected before framing, so encodePacket cannot build an
            // oversized buffer.
            if (payloadSize > 7609) {
                throw IllegalArgumentException(
                    "Payload too large, CtapHid maximum is 7906 bytes!"
                )
            }
            // 57 payload bytes fit into the first packet, 59 into each continuation packet.
            return (payloadSize + 1) / 59 + 1
        }
        @JvmStatic
        fun createFromStyle(context: Context, styleResId: Int): AppHelpers {
            // A zero style id fails here before any attributes are read.
            zg.m_2.j(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")

            val a = context.obtainStyledAttributes(styleResId, mf.a_2.x)
            // The indices for margins are not in left-top-right-bottom order: left is 0, right is
            // 1, top is 2, bottom is 3.
            val marginLeft = a.getDimensionPixelOffset(0, 0)
            val marginTop = a.getDimensionPixelOffset(2, 0)
            val marginRight = a.getDimensionPixelOffset(1, 0)
            val marginBottom = a.getDimensionPixelOffset(3, 0)
            val margin = Rect(marginLeft, marginTop, marginRight, marginBottom)
            cb.u_2.s(context, a, 4)
            cb.u_2.s(context, a, 9)
            cb.u_2.s(context, a, 7)
            a.getDimensionPixelSize(8, 0)
            mg.m_2.a(
                context,
                a.getResourceId(5, 0),
                a.getResourceId(6, 0)
            )
                .a()
            // The TypedArray must be recycled after all reads; every read from a above happens
            // before this line.
            a.recycle()
            // The result is a plain kind-6 instance; the margin values are passed only to
            // zg.m_2.l, one per side.
            val style = AppHelpers(6)
            zg.m_2.l(margin.left)
            zg.m_2.l(margin.top)
            zg.m_2.l(margin.right)
            zg.m_2.l(margin.bottom)
            return style
        }
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(y1: y1_2): MediaCodec {
            // The codec name comes from the a field of y1.X, which must be an a8.t_2 or the cast
            // throws.
            val name = (y1.X as a8.t_2).a
            // The trace section wraps only codec creation, so systrace shows its cost under a name
            // that includes the codec name.
            Trace.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }
        /**
         * Decodes a Base64 string (standard or URL-safe alphabet) into a [vn.l].
         *
         * Trailing padding and whitespace are ignored, as is whitespace inside the string.
         *
         * @return this string's bytes, or null if this is not a well-formed Base64-encoded byte string.
         */
        @JvmStatic
        fun decodeBase64(_this: String): vn.l? {
            // Ignore trailing padding and whitespace.
            var limit = _this.length
            while (limit > 0) {
                val c = _this[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                } else {
                    limit--
                }
            }
            // The buffer is sized for the worst case of limit chars: 8 chars give 6 bytes. Inner
            // whitespace makes it larger than needed, and the copy at the end trims it.
            val decodedBuffer = ByteArray((limit * 6L / 8L).toInt())
            var pos = 0

            var byteCount = 0
            var charCount = 0
            var word = 0

            while (pos < limit) {
                val c = _this[pos].code
                val bits: Int
                // Each char maps to a 6-bit value; '+' and '-' both map to 62 and '/' and '_' both
                // to 63, so one loop accepts either alphabet.
                if (c in 'A'.code..'Z'.code) {
                    bits = c - 'A'.code
                } else if (c in 'a'.code..'z'.code) {
                    bits = c - 'a'.code + 26
                } else if (c in '0'.code..'9'.code) {
                    bits = c - '0'.code + 52
                } else if (c == '+'.code || c == '-'.code) {
                    bits = 62
                } else if (c == '/'.code || c == '_'.code) {
                    bits = 63
                } else if (c == '\n'.code || c == '\r'.code || c == ' '.code || c == '\t'.code) {
                    pos++
                    continue
                } else {
                    // Any other char, including '=' inside the text, makes the whole input
                    // invalid.
                    return null
                }

                // Append this char to the word.
                word = word shl 6 or bits
                charCount++

                if (charCount % 4 == 0) {
                    // Every four chars emit three bytes.
                    decodedBuffer[byteCount++] = (word shr 16).toByte()
                    decodedBuffer[byteCount++] = (word shr 8).toByte()
                    decodedBuffer[byteCount++] = word.toByte()
                }

                pos++
            }

            // Emit the bytes of a trailing partial group; a single leftover char is malformed.
            when (charCount % 4) {
                1 -> return null
                2 -> {
                    // Two chars carry 12 bits: shifting left 12 puts them in the top byte
                    // position, and one byte is emitted. "TQ" gives 19 and 16, 1232 after packing,
                    // and the byte 0x4D.
                    decodedBuffer[byteCount++] = (word shl 12 shr 16).toByte()
                }
                3 -> {
                    // Three chars carry 18 bits; a 6-bit shift fills 24 bits, and the top two
                    // bytes are emitted. "TWE" gives the bytes 0x4D and 0x61.
                    val shifted = word shl 6
                    decodedBuffer[byteCount++] = (shifted shr 16).toByte()
                    decodedBuffer[byteCount++] = (shifted shr 8).toByte()
                }
            }

            // The buffer is wrapped directly when it was filled exactly; otherwise only the first
            // byteCount bytes are copied.
            if (byteCount == decodedBuffer.size) {
                return vn.l(decodedBuffer)
            }
            return vn.l(decodedBuffer.copyOf(byteCount))
        }
        /** Decodes the Hex-encoded data as a [vn.l]. */
        @JvmStatic
        fun decodeHex(string: String): vn.l {
            // An odd length throws IllegalArgumentException before any decoding.
            require(string.length % 2 == 0) { "Unexpected hex string: $string" }

            val result = ByteArray(string.length / 2)
            for (i in result.indices) {
                // The value wn.b_2.a returns for the first char of each pair is shifted into the
                // high nibble, and the second char's value is added to form one byte.
                val d1 = wn.b_2.a(string[i * 2]) shl 4
                val d2 = wn.b_2.a(string[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }

            return vn.l(result)
        }
        @JvmStatic
        fun downloadTile(
            aTileIndex: Long,
            count: Int,
            aUrlString: String?,
            aTileSource: bp.f_2?,
            aProvider: cp.d_2
        ): Drawable? {
            // The provider's policy, of type i1_2, decides the user agent check and later computes
            // the expiry time.
            val policy: i1_2 = aProvider.j

            // count is the redirect depth: each followed redirect recurses with count + 1, so at
            // most three redirects past the first request are followed before null is returned.
            if (count > 3)
                return null

            // When policy.d() is true the first user agent source is tried; if it is null, or d()
            // is false, yo.a_2.l().e() is used.
            val userAgent: String? =
                (if (policy.d()) yo.a_2.l().b() else null)
                        ?: yo.a_2.l().e()

            // Valid user agent required by the tile source policy
            if (!policy.a(userAgent)) {
                Log.e(
                    "OsmDroid",
                    "Please configure a relevant user agent; current value is: $userAgent"
                )
                return null
            }

            var urlConnection: HttpURLConnection? = null
            var `in`: InputStream? = null
            var out: OutputStream? = null
            var dataStream: ByteArrayInputStream? = null
            var byteArrayOutputStream: ByteArrayOutputStream? = null
            try {
                if (yo.a_2.l().f()) {
                    Log.d("OsmDroid", "Downloading Maptile from url: $aUrlString")
                }
                // An empty or null URL returns null. The finally block still runs, with nothing
                // opened.
                if (TextUtils.isEmpty(aUrlString))
                    return null
                // Open a connection
                val url = URL(aUrlString)

                urlConnection = url.openConnection() as HttpURLConnection

                // Configure the downloader
                urlConnection!!.useCaches = true

                urlConnection!!.setRequestProperty("User-Agent", userAgent)
                // Extra headers from yo.a_2.l().a() are applied after the User-Agent, so an entry
                // with the same key replaces it.
                for (header in yo.a_2.l().a().entries) {
                    urlConnection!!.setRequestProperty(header.key as String, header.value as String)
                }

                urlConnection!!.connect()
                if (urlConnection!!.responseCode != 200) {
                    val responseCode = urlConnection!!.responseCode
                    // Any non-200 code that is not 301, 302, 307 or 308, or any redirect when
                    // yo.a_2.l().g() is false, is treated as a failure.
                    if (responseCode != 301 && responseCode != 302 && responseCode != 307 && responseCode != 308
                        || !yo.a_2.l().g()
                    ) {
                        Log.w(
                            "OsmDroid", ("Problem downloading MapTile: " + ep.k.g(aTileIndex)
                                    + " HTTP response: " + urlConnection!!.responseMessage)
                        )
                        if (yo.a_2.l().e) {
                            Log.d("OsmDroid", aUrlString!!)
                        }
                        dp.a_2.a
                        // The error stream is stored in `in` only so that the finally block passes
                        // it to yo.a_2.h along with the other streams.
                        `in` = urlConnection!!.getErrorStream()
                        return null
                    }

                    val redirectedUrl = urlConnection!!.getHeaderField("Location")
                    // A redirect without a Location header falls through and reads the body of the
                    // redirect response as if it were the tile.
                    if (redirectedUrl != null) {
                        var newUrlString = redirectedUrl
                        if (redirectedUrl.startsWith("/")) {
                            val oldUrl = URL(aUrlString)
                            var port = oldUrl.port
                            val https = aUrlString!!.lowercase(Locale.getDefault()).startsWith("https://")
                            if (port == -1) {
                                port = if (aUrlString.lowercase(Locale.getDefault()).startsWith("http://")) {
                                    80
                                } else {
                                    443
                                }
                            }
                            newUrlString =
                                ((if (https) "https://" else "http://") + oldUrl.host + ":" + port
                                        + redirectedUrl)
                        }
                        Log.i(
                            "OsmDroid", ("Http redirect for MapTile: " + ep.k.g(aTileIndex)
                                    + " HTTP response: " + urlConnection!!.responseMessage + " to url " + newUrlString)
                        )
                        return downloadTile(
                            aTileIndex, count + 1, newUrlString,
                            aTileSource, aProvider
                        )
                    }
                }
                val mime = urlConnection!!.getHeaderField("Content-Type")
                if (yo.a_2.l().e) {
                    Log.d("OsmDroid", "$aUrlString success, mime is $mime")
                }
                // A non-image Content-Type is only logged, and the body is still read and decoded.
                // A missing header skips the check.
                if (mime != null && (!mime.lowercase(Locale.getDefault()).contains("image"))) {
                    Log.w("OsmDroid", "$aUrlString success, however the mime type does not appear to be an image $mime")
                }
                `in` = urlConnection!!.inputStream

                byteArrayOutputStream = ByteArrayOutputStream()
                out = BufferedOutputStream(byteArrayOutputStream, 8192)

                val now = System.currentTimeMillis()
                // The expiry is computed from the response headers before the body is read, using
                // the same timestamp taken just above.
                val expirationTime = i1_2.b(urlConnection, now)

                val b = ByteArray(8192)
                var read: Int
                while (`in`.read(b).also { read = it } != -1) {
                    out.write(b, 0, read)
                }
                out.flush()

                // The whole body is buffered in memory so it can be read twice: once by the tile
                // source and once by the provider.
                val bytes = byteArrayOutputStream.toByteArray()
                dataStream = ByteArrayInputStream(bytes)

                if (aTileSource != null) {
                    aTileSource.b(aProvider, aTileIndex, dataStream, expirationTime)
                    // A ByteArrayInputStream with no mark resets to its start, so the provider
                    // reads the full tile after the tile source has consumed it.
                    dataStream.reset()
                }
                return aProvider.b(dataStream)
            } catch (e: UnknownHostException) {
                Log.w("OsmDroid", "UnknownHostException downloading MapTile: " + ep.k.g(aTileIndex) + " : " + e)
                dp.a_2.a
            } catch (e: cp.a_2) {
                dp.a_2.a
                Log.w("OsmDroid", "LowMemoryException downloading MapTile: " + ep.k.g(aTileIndex) + " : " + e)
                // Only this exception type propagates, wrapped in bp.b_2. Every other failure is
                // logged, and the method falls through to return null.
                throw bp.b_2(e)
            } catch (e: FileNotFoundException) {
                dp.a_2.a
                Log.w("OsmDroid", "Tile not found: " + ep.k.g(aTileIndex) + " : " + e)
            } catch (e: IOException) {
                dp.a_2.a
                Log.w("OsmDroid", "IOException downloading MapTile: " + ep.k.g(aTileIndex) + " : " + e)
            } catch (e: Throwable) {
                dp.a_2.a
                Log.e("OsmDroid", "Error downloading MapTile: " + ep.k.g(aTileIndex), e)
            } finally {
                // The streams and the connection are handed off even on early returns and
                // redirects. Errors from disconnect are swallowed so they cannot replace the
                // result.
                yo.a_2.h(`in`)
                yo.a_2.h(out)
                yo.a_2.h(dataStream)
                yo.a_2.h(byteArrayOutputStream)
                try {
                    urlConnection?.disconnect()
                } catch (ignored: Exception) {
                }
            }
            return null
        }
        @JvmStatic
        fun encodeUtf8(_this: String): vn.l {
            // The bytes are the UTF-8 encoding, and the source string is kept in Y next to them.
            val byteArray = _this.toByteArray(Charsets.UTF_8)
            val result = vn.l(byteArray)
            result.Y = _this
            return result
        }
        @JvmStatic
        fun parseCapabilities(capabilitiesText: String?): Capabilities? {
            // Text for which mm.l.e0 returns true yields null without parsing. Other text is
            // parsed as JSON by LoganSquare, whose parse errors propagate to the caller.
            return if (mm.l.e0(capabilitiesText)) null else LoganSquare.parse(
                capabilitiesText,
                Capabilities::class.java
            )
        }

        @JvmStatic
        fun createLine(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            val line = Path()
            line.moveTo(x1, y1)
            line.lineTo(x2, y2)
            return line
        }

        @JvmStatic
        fun isNotHopByHopHeader(name: String?): kotlin.Boolean {
            // The comparison ignores case, so "keep-alive" also counts. A null name matches none
            // of the names and returns true.
            return !("Connection".equals(name, ignoreCase = true)
                    || "Keep-Alive".equals(name, ignoreCase = true)
                    || "Proxy-Authenticate".equals(name, ignoreCase = true)
                    || "Proxy-Authorization".equals(name, ignoreCase = true)
                    || "TE".equals(name, ignoreCase = true)
                    || "Trailers".equals(name, ignoreCase = true)
                    || "Transfer-Encoding".equals(name, ignoreCase = true)
                    || "Upgrade".equals(name, ignoreCase = true))
        }
        @JvmStatic
        fun wrapBytes(bytes: ByteArray): vn.l {
            val length = bytes.size
            // The full range 0..size is passed to vn.b_2.e before ql.j_2.S supplies the array that
            // vn.l wraps.
            vn.b_2.e(bytes.size, 0, length)
            return vn.l(ql.j_2.S(0, length, bytes))
        }

        @JvmStatic
        fun resolveFeatureGroup(
            sessionConfig: e1_2,
            cameraInfo: j0.a0_2,
        ): f0.c_2? {
            val resolver = dv.e0_2(17, cameraInfo)
            // preferredFeatures is ordered, while requiredFeatures below is a set. Both are read
            // from the session config with unchecked casts.
            val preferredFeatures = sessionConfig.Y as List<*>
            k0.k.k(
                "ResolvedFeatureGroup",
                "resolveFeatureGroup: sessionConfig = " + sessionConfig + ", lensFacing = " + cameraInfo.i()
            )
            val requiredFeatures = sessionConfig.f0_3 as Set<*>
            // With neither required nor preferred features there is nothing to resolve, and null
            // is returned. This means the second identical check below never throws.
            if (requiredFeatures.isEmpty() && preferredFeatures.isEmpty()) {
                return null
            }
            val useCases = sessionConfig.Z as List<*>
            if (requiredFeatures.isEmpty() && preferredFeatures.isEmpty()) {
                throw IllegalArgumentException("Must have at least one required or preferred feature")
            }

            // The run block yields the first failure found, in this order: an undefined use case,
            // then an unmet required feature. Otherwise it yields the resolver's outcome for the
            // preferred features that survived filtering.
            val result: Any? = run {
                for (useCase in useCases) {
                    // The first use case whose classification is UNDEFINED stops resolution as
                    // unsupported (h0.c_2).
                    if (fl.v_2.x(useCase as d0.y1_2) == f0.d_2.UNDEFINED) {
                        return@run h0.c_2(useCase)
                    }
                }
                // The first required feature that cannot be met decides the result.
                for (feature in requiredFeatures) {
                    val unmet = dv.e0_2.q(feature as e0.a_2, useCases)
                    if (unmet != null) {
                        return@run unmet
                    }
                }
                val filteredPreferredFeatures = ArrayList<Any?>()
                // Unlike required features, an unmet preferred feature is only logged and dropped;
                // resolution continues with the rest, in their original order.
                for (feature in preferredFeatures) {
                    val unmet = dv.e0_2.q(feature as e0.a_2, useCases)
                    if (unmet != null) {
                        k0.k.k(
                            "DefaultFeatureGroupResolver",
                            "resolveFeatureGroup: filtered out preferred feature due to $unmet"
                        )
                    } else {
                        filteredPreferredFeatures.add(feature)
                    }
                }
                k0.k.k(
                    "DefaultFeatureGroupResolver",
                    "resolveFeatureGroup: filteredPreferredFeatures = $filteredPreferredFeatures"
                )
                resolver.o(sessionConfig, filteredPreferredFeatures, 0, emptyList<Any?>())
            }

            // Only h0.a_2 produces a group. The three other result types become
            // IllegalArgumentException with their own messages, and any other type reaches the
            // ac.e_2 throw.
            when (result) {
                is h0.a_2 -> {
                    val group = result.a
                    k0.k.k("ResolvedFeatureGroup", "resolvedFeatureGroup = $group")
                    return group
                }
                is h0.b_2 -> throw IllegalArgumentException("Feature group is not supported")
                is h0.c_2 -> throw IllegalArgumentException(result.a.toString() + " is not supported")
                is h0.d_2 -> throw IllegalArgumentException(result.a.toString() + " must be added for " + result.b)
            }
            throw ac.e_2(14)
        }
        @JvmStatic
        fun collectShareRecipients(
            acl: vo.c_2,
            recipients: ArrayList<g3_2>,
            prefix: String?,
            groups: kotlin.Boolean
        ) {
            // Collect the entries under "exact" first, then the top-level ones.
            val exactEl: vo.a_2? =
                acl.n("exact")?.m(prefix)
            // A missing "exact" or plain element is replaced by an empty vo.a_2, so the loop below
            // runs over both without null checks.
            val aclEl: vo.a_2 = exactEl ?: vo.a_2()
            val plainCandidate: vo.a_2? = acl.m(prefix)
            val plainEl: vo.a_2 = plainCandidate ?: vo.a_2()

            // Iterate all sub-elements and add the share recipients to the list.
            for (parent in k0.k.H(aclEl, plainEl)) {
                var i: kotlin.Int = 0
                val n: kotlin.Int = parent.s.size
                // Indexing runs up to the size of parent.s, and null children are skipped.
                while (i < n) {
                    val el: vo.c_2? = parent.e(i)
                    i++
                    if (el == null) continue

                    val valueEl: vo.c_2? = el.n("value")
                    // A missing value element or shareWith attribute yields "", and the child is
                    // skipped like any other value for which mm.l.e0 is true.
                    val stableId: String = valueEl?.p("shareWith", "") ?: ""
                    if (mm.l.e0(stableId)) continue

                    // Store the share recipient as a principal URI ("principal:principals/users/..." or ".../groups/...").
                    val type: String = if (groups) "groups" else "users"
                    var displayname: String = el.p("label", "")
                    if (mm.l.e0(displayname)) {
                        // Without a label, the id doubles as the display name.
                        displayname = stableId
                    }
                    // With groups false and shareWith "abc", the id becomes
                    // "principal:principals/users/abc".
                    val cachedId: String = "principal:principals/$type/$stableId"

                    recipients.add(
                        g3_2(
                            displayname,
                            cachedId,
                            groups
                        )
                    )
                }
            }
        }
        @JvmStatic
        @Throws(qj.d_2::class)
        fun decodePacket(channel: kotlin.Int, command: kotlin.Byte, data: ByteArray): ByteArray {
            val kBytesPerPacket: kotlin.Int = 64
            val byteBuffer: ByteBuffer =
                ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN)
            // Read first packet.
            val header: tj.c_2 = tj.c_2()
            // The first packet header is a 4-byte channel, a 1-byte command and a 2-byte payload
            // length, read big-endian. The header is 7 bytes, leaving 57 payload bytes in that
            // packet.
            header.a = byteBuffer.int
            header.b = byteBuffer.get()
            header.c = byteBuffer.short
            val payloadLength: kotlin.Int = header.c.toInt()
            if (header.b != command) {
                throw qj.d_2(
                    "Command mismatch = " + (header.b.toInt() and 0xff) +
                            " Tag = " + (command.toInt() and 0xff)
                )
            }
            // A channel of -1 accepts any channel in the first packet. Continuation packets must
            // still match the header's channel.
            if (channel != -1 && header.a != channel) {
                throw tj.b_2(channel, header.a)
            }
            // data must be exactly the padded frame size: a 100-byte payload needs
            // packetCount(100) = 2 packets, so 128 bytes.
            if (byteBuffer.capacity() != packetCount(payloadLength) * kBytesPerPacket) {
                throw qj.d_2(
                    "Payload not finished (" + byteBuffer.capacity() + "/" + packetCount(
                        payloadLength
                    ) * kBytesPerPacket + " bytes)."
                )
            }
            var nextSequenceChecksum: kotlin.Int = 0
            val payload: ByteArray = ByteArray(payloadLength)
            val kMaxInitPayloadLen: kotlin.Int = kBytesPerPacket - 4 - 1 - 2
            var fragmentStart: kotlin.Int = 0
            var fragmentLength: kotlin.Int = Math.min(payloadLength, kMaxInitPayloadLen)
            byteBuffer.get(payload, fragmentStart, fragmentLength)
            fragmentStart += fragmentLength
            // Each continuation packet has a 4-byte channel and a 1-byte sequence, then up to 59
            // payload bytes. Sequences must run 0, 1, 2 and so on. For 100 bytes, 57 come from the
            // first packet and 43 from one continuation.
            while (fragmentStart != payloadLength) {
                val actualChannel: kotlin.Int = byteBuffer.int
                if (actualChannel != header.a) {
                    throw tj.b_2(header.a.toInt(), actualChannel)
                }
                val actualSequence: kotlin.Byte = byteBuffer.get()
                if (actualSequence.toInt() != nextSequenceChecksum) {
                    throw qj.d_2(
                        "Out of sequence packet. Sequence " + actualSequence +
                                "; expected " + nextSequenceChecksum
                    )
                }
                val kMaxContPayloadLen: kotlin.Int = kBytesPerPacket - 5
                fragmentLength = Math.min(payloadLength - fragmentStart, kMaxContPayloadLen)
                byteBuffer.get(payload, fragmentStart, fragmentLength)
                fragmentStart += fragmentLength
                nextSequenceChecksum++
            }
            return payload
        }
        @JvmStatic
        fun encodePacket(channel: kotlin.Int, command: kotlin.Byte, data: ByteArray): ByteArray {
            val kBytesPerPacket: kotlin.Int = 64
            val byteBuffer: ByteBuffer =
                ByteBuffer.allocate(packetCount(data.size) * kBytesPerPacket).order(
                    ByteOrder.BIG_ENDIAN
                )
            val kMaxInitPayloadLen: kotlin.Int = kBytesPerPacket - 4 - 1 - 2
            var fragmentStart: kotlin.Int = 0
            var fragmentLength: kotlin.Int = Math.min(kMaxInitPayloadLen, data.size)
            byteBuffer.putInt(channel)
            byteBuffer.put(command)
            // The length is written as a short. packetCount has already rejected sizes above 7609,
            // so it fits.
            byteBuffer.putShort(data.size.toShort())
            byteBuffer.put(data, fragmentStart, fragmentLength)
            fragmentStart += fragmentLength
            var sequence: kotlin.Int = 0
            while (fragmentStart != data.size) {
                // Sequence numbers must keep bit 7 clear. With at most 7609 bytes there are at
                // most 129 continuation packets, so sequences stay below 0x80.
                if (sequence and 0b1000_0000 != 0) {
                    throw IllegalArgumentException(
                        "Invalid sequence identifier: 0x" + sequence.toString(
                            16
                        ) +
                                " (expected bit 7 to be unset)"
                    )
                }

                val kMaxContPayloadLen: kotlin.Int = kBytesPerPacket - 5
                fragmentLength = Math.min(kMaxContPayloadLen, data.size - fragmentStart)
                byteBuffer.putInt(channel)
                byteBuffer.put((sequence and 0xFF).toByte())
                byteBuffer.put(data, fragmentStart, fragmentLength)
                fragmentStart += fragmentLength
                sequence++
            }
            // The whole backing array is returned, padding included, not just the bytes written.
            return byteBuffer.array()
        }
    }

    @Throws(IOException::class)
    override fun a(y1: y1_2): a8.q_2 {
        var codec: MediaCodec? = null
        try {
            // The codec is released on any IOException or RuntimeException from creation,
            // configuration or start, then the exception is rethrown.
            codec = createCodec(y1)
            Trace.beginSection("configureCodec")
            val surface = y1.e0 as Surface?
            // Without an output surface, request a detached surface where supported.
            val flags = if (surface == null && (y1.X as a8.t_2).h && Build.VERSION.SDK_INT >= 35) 8 else 0
            codec.configure(y1.Y as MediaFormat?, surface, y1.f0 as MediaCrypto?, flags)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            // Only a started codec is wrapped, together with y1.g0, in the returned a0.e_2.
            return a0.e_2(codec, y1.g0 as t9.h_2?)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun apply_2(input: Any?): Any? {
        // Returns its argument unchanged, matching the "IdentityFunction" name toString gives kind
        // 2.
        return input
    }

    override fun toParcel(option: Any?, dest: Parcel) {
        // A null array is written as the count -1. Otherwise the size is written, then each key
        // followed by its value converted by g1_2.b, in index order; a reader must consume the
        // same layout.
        val sparseArray = option as SparseArray<*>?
        if (sparseArray == null) {
            dest.writeInt(-1)
            return
        }
        dest.writeInt(sparseArray.size())
        for (i in 0 until sparseArray.size()) {
            dest.writeInt(sparseArray.keyAt(i))
            val parcelable = g1_2.b(sparseArray.valueAt(i))
            dest.writeParcelable(parcelable, 0)
        }
    }

    override fun getException(status: Status): Exception {
        // A status with a non-null Y is wrapped as qe.i_2; otherwise it becomes a d0.l.
        return if (status.Y != null) qe.i_2(status) else d0.l(status)
    }

    @Throws(qj.d_2::class)
    override fun i(writer: rj.d_2) {
        // Writing is delegated entirely to writer.a(), and any qj.d_2 it throws propagates.
        writer.a()
    }

    /**
     * Registering a seen listener has no effect, and k below always reports false.
     */
    override fun b(seen: o.l, seenListener: Boolean) {
    }

    override fun k(seen: o.l): Boolean {
        return false
    }

    override fun d(name: String): lp.a_2 {
        // Every name maps to the same shared np.a_2.s value.
        return  np.a_2.s
    }

    override fun g(db: SupportSQLiteDatabase) {
        // This update runs first so it touches only rows already enqueued. If the order were
        // swapped, rows stamped by the update below would also get period_count 1.
        db.execSQL(
            "UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0"
        )
        val updatedValues = ContentValues(1).apply {
            put("last_enqueue_time", System.currentTimeMillis())
        }
        // Periodic rows that were never enqueued get the current time. Conflict algorithm 3 is
        // SQLiteDatabase.CONFLICT_FAIL, and the where clause has no arguments.
        db.update("WorkSpec", 3, updatedValues, "last_enqueue_time = 0 AND interval_duration <> 0 ", arrayOf())
    }

    override fun c(preference: Preference?): CharSequence? {
        val preferenze = preference as ListPreference?
        if (TextUtils.isEmpty(preferenze!!.entry)) {
            return preferenze.context.getString(R.string.not_set)
        }
        return preferenze.entry
    }

    override fun toString(): String {
        return when (kind) {
            // Any kind other than 2 falls back to the default Object representation.
            2 -> "IdentityFunction"
            else -> super.toString()
        }
    }
}
