/*
 * Routes many unrelated callback interfaces through one class, whose constructor `kind` selects
 * behaviour in the identity methods and in `apply_2`. The instance methods map subtitle MIME types
 * to decoders, look up local and remote provider-installer module versions, convert captured
 * images to bitmaps and resolve typefaces by weight. The companion holds stateless helpers: three
 * OCS POST calls share `createHttpClient` and pass their responses through `readOcsData` with a
 * mapper, next to calendar formatting, view-model provider setup, interpolation and search-result
 * conversion. The only shared state touched is the module-loading cache in `af.e_2`, which `i`
 * reads and writes while holding a lock on that class.
 */
package app.compat2

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Typeface
import android.hardware.camera2.CaptureResult
import android.os.Build
import android.os.RemoteException
import android.util.Log
import androidx.camera.core.ImageProcessingUtil
import androidx.cardview.widget.CardView
import androidx.lifecycle.e1_2
import androidx.lifecycle.o1_2
import androidx.lifecycle.q1_2
import androidx.lifecycle.r_2
import androidx.lifecycle.s1_2
import androidx.lifecycle.u1_2
import androidx.lifecycle.viewmodel.CreationExtras
import app.calendar.CalendarEventItem
import app.auth.AuthSession
import app.account.ClientProvider
import app.files.CreatedFile
import app.search.results.UnifiedSearchResults
import app.compose.FrameAnalyzer
import app.call.ValueMapper
import app.collections.FadeScrollbar
import app.chat.ui2.GridSpec
import com.bluelinelabs.logansquare.LoganSquare
import com.google.android.gms.dynamite.DynamiteModule.DynamiteLoaderClassLoader
import app.compat2.o_2
import w4.Z
import ru.pelrotra.talk.models.domain.SearchMessageEntry
import ru.pelrotra.talk.models.json.unifiedsearch.UnifiedSearchResponseData
import java.nio.ByteBuffer
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.HashMap
import java.util.Objects

/**
 * `kind` is fixed at construction. 28 makes the instance behave like null in equals, hashCode,
 * toString and clone. 6 and 12 pick branches in `apply_2`, and every other kind falls through to
 * its final cast.
 */
class AppUtils(@JvmField val kind: Int) : af.c_2, yk.d_2, s.a_2, g9.h_2, j0.s_2, je.a_2, ug.e_2, un.a_2, w4.x_2,
    Cloneable {

    /**
     * Copies the card's current elevation and its compat and overlap flags into the background
     * state, redrawing only if one of them changed. It then sets padding to zero when compat
     * padding is off, or otherwise to the rounded-up horizontal and vertical insets derived from
     * the stored values.
     */
    fun updateCardPadding(uiComponent: a0.e_2, elevation: Float) {
        val state = uiComponent.X as e1.a_2
        val cardView = uiComponent.Y as CardView

        val isCompat = cardView.useCompatPadding
        val isOverlap = cardView.preventCornerOverlap

        // Comparing first means an unchanged card costs no `b(null)` call and no invalidation.
        if (elevation != state.e || state.f != isCompat || state.g != isOverlap) {
            state.e = elevation
            state.f = isCompat
            state.g = isOverlap

            state.b(null)
            state.invalidateSelf()
        }

        if (!cardView.useCompatPadding) {
            uiComponent.i0(0, 0, 0, 0)
        } else {
            // The state is read again after the update above, so the insets use the new elevation
            // rather than the old one.
            val state2 = uiComponent.X as e1.a_2
            val padding = state2.e
            val radius = state2.a
            val overlap = cardView.preventCornerOverlap

            // Ceiling rounding keeps the padding from ever being smaller than the computed inset;
            // for example, 3.2 becomes 4 and 3.0 stays 3.
            val leftRight = Math.ceil(e1.b_2.a(padding, radius, overlap).toDouble()).toInt()
            val topBottom = Math.ceil(e1.b_2.b(padding, radius, overlap).toDouble()).toInt()

            uiComponent.i0(leftRight, topBottom, leftRight, topBottom)
        }
    }

    // =========================================================================
    // Media3 Subtitles
    // =========================================================================

    override fun a(format: o7.p_2): Boolean {
        // Returns true only for the nine listed MIME types. A null MIME type yields false, because
        // `Objects.equals(null, x)` is false for any non-null `x`.
        val mimeType = format.n
        return Objects.equals(mimeType, "text/x-ssa") ||
                Objects.equals(mimeType, "text/vtt") ||
                Objects.equals(mimeType, "application/x-mp4-vtt") ||
                Objects.equals(mimeType, "application/x-subrip") ||
                Objects.equals(mimeType, "application/x-quicktime-tx3g") ||
                Objects.equals(mimeType, "application/pgs") ||
                Objects.equals(mimeType, "application/vobsub") ||
                Objects.equals(mimeType, "application/dvbsubs") ||
                Objects.equals(mimeType, "application/ttml+xml")
    }

    /**
     * Builds the decoder for the format's MIME type, and passes `q` to the decoders whose
     * constructors take it. It accepts the same nine types as `a`, so calling `a` first avoids the
     * exception for null or unknown types.
     */
    override fun j(format: o7.p_2): g9.j_2 {
        val mimeType = format.n
        val initData = format.q

        if (mimeType != null) {
            when (mimeType) {
                "text/x-ssa" -> return k9.a_2(initData)
                "text/vtt" -> return j8.s_2(23)
                "application/x-mp4-vtt" -> return j8.x_2(1)
                "application/x-subrip" -> return l9.a_2()
                "application/x-quicktime-tx3g" -> return n9.a_2(initData)
                "application/pgs" -> return b4.e0_2(10)
                "application/vobsub" -> return b4.e0_2(initData)
                "application/dvbsubs" -> return i9.h_2(initData)
                "application/ttml+xml" -> return m9.e_2()
            }
        }
        throw IllegalArgumentException("Unsupported MIME type: $mimeType")
    }

    /**
     * Splits the same nine MIME types into two groups, returning 1 or 2. Any other type, or null,
     * throws just as `j` does.
     */
    override fun l(format: o7.p_2): Int {
        val mimeType = format.n
        if (mimeType != null) {
            when (mimeType) {
                "text/x-ssa", "text/vtt", "application/x-subrip", "application/ttml+xml" -> return 1
                "application/x-mp4-vtt", "application/x-quicktime-tx3g",
                "application/vobsub", "application/pgs", "application/dvbsubs" -> return 2
            }
        }
        throw IllegalArgumentException("Unsupported MIME type: $mimeType")
    }

    override fun b(): j0.k2 {
        return j0.k2.b
    }

    // Reads the version of the locally bundled provider installer module descriptor.
    override fun m(context: Context): Int {
        // The result stays 0 when the class is missing, when any reflection step fails, or when
        // `MODULE_ID` names a different module.
        var result = 0
        try {
            val descriptorClass = context.applicationContext.classLoader.loadClass("com.google.android.gms.dynamite.descriptors.com.google.android.gms.providerinstaller.dynamite.ModuleDescriptor")
            val moduleIdField = descriptorClass.getDeclaredField("MODULE_ID")
            val moduleVersionField = descriptorClass.getDeclaredField("MODULE_VERSION")

            // The ID is checked before the version is read, so a descriptor for another module
            // never supplies its version.
            if (se.u_2.g(moduleIdField.get(null), "com.google.android.gms.providerinstaller.dynamite")) {
                result = moduleVersionField.getInt(null)
            } else {
                val unexpectedId: Any? = moduleIdField.get(null)
                Log.e("DynamiteModule", "Module descriptor id '" + unexpectedId.toString() + "' didn't match expected id 'com.google.android.gms.providerinstaller.dynamite'")
            }
        } catch (e: ClassNotFoundException) {
            Log.w("DynamiteModule", "Local module descriptor class for com.google.android.gms.providerinstaller.dynamite not found.")
        } catch (e: Exception) {
            Log.e("DynamiteModule", "Failed to load module descriptor class: ".plus(e.message.toString()))
        }
        return result
    }

    // Reads the remote version of the provider installer module, through the V2 class loader when available.
    override fun i(context: Context, remoteFlag: Boolean): Int {
        // Returns the remote module version or 0. A cached Boolean, `af.e_2.c`, picks one of two
        // ways to get it: the installed class loader or the loader interface.
        var result = 0
        val bl2: Boolean
        // The flag is computed at most once at a time under this class lock, so concurrent callers
        // share one decision and one loader installation.
        synchronized(af.e_2::class.java) {
            var flag: Boolean? = af.e_2.c
            if (flag == null) {
                try {
                    val field = context.applicationContext.classLoader
                        .loadClass(DynamiteLoaderClassLoader::class.java.name)
                        .getDeclaredField("sClassLoader")

                    // `sClassLoader` is read and written only while holding the lock on its
                    // declaring class.
                    synchronized(field.declaringClass) {
                        val loader = field.get(null) as ClassLoader?
                        if (loader === ClassLoader.getSystemClassLoader()) {
                            flag = false
                        } else if (loader != null) {
                            try {
                                af.e_2.d(loader)
                            } catch (e: af.b_2) {
                            }
                            flag = true
                        } else {
                            // Returning here skips the write to `af.e_2.c`, so the flag stays null
                            // and the next call tries again.
                            if (!af.e_2.b(context)) {
                                return 0
                            }
                            if (!af.e_2.e && !java.lang.Boolean.TRUE.equals(null)) {
                                try {
                                    // The remote version is fetched first. An empty module path
                                    // returns it straight away, without installing a loader or
                                    // caching the flag.
                                    val remoteVersion = af.e_2.c(context, remoteFlag, true)
                                    val modulePath = af.e_2.d

                                    if (modulePath == null || modulePath.isEmpty()) {
                                        return remoteVersion
                                    }
                                    // A new loader over the module path is built only when
                                    // `af.g_2.R()` gives none. It is built through `af.a_2` on API
                                    // 29 and above, and through `af.h_2` below that, with the
                                    // system class loader as parent in both cases.
                                    var parentLoader: ClassLoader? = af.g_2.R()
                                    if (parentLoader == null) {
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            af.a_2.b()
                                            val path = af.e_2.d
                                            se.u_2.e(path)
                                            parentLoader = af.a_2.a(ClassLoader.getSystemClassLoader(), path)
                                        } else {
                                            val path2 = af.e_2.d
                                            se.u_2.e(path2)
                                            val systemClassLoader = ClassLoader.getSystemClassLoader()
                                            parentLoader = af.h_2(path2, systemClassLoader)
                                        }
                                    }
                                    // Only after `af.e_2.d` accepts the loader is it stored in the
                                    // field and the flag cached as true. If `af.e_2.d` throws, the
                                    // catch below pins the system loader instead.
                                    af.e_2.d(parentLoader)
                                    field.set(null, parentLoader)
                                    af.e_2.c = true
                                    return remoteVersion
                                } catch (e: af.b_2) {
                                    // Storing the system class loader makes later calls hit the
                                    // `flag = false` branch at once instead of retrying the load.
                                    field.set(null, ClassLoader.getSystemClassLoader())
                                    flag = false
                                }
                            } else {
                                field.set(null, ClassLoader.getSystemClassLoader())
                                flag = false
                            }
                        }
                    }
                } catch (e: ReflectiveOperationException) {
                    val msg = e.toString()
                    val pad = StringBuilder(msg.length + 30).append("Failed to load module via V2: ").append(msg)
                    Log.w("DynamiteModule", pad.toString())
                    flag = false
                }
                af.e_2.c = flag
            }
            bl2 = flag!!
        }

        // On the class-loader path, a failing lookup is logged and the method returns 0.
        if (bl2) {
            try {
                result = af.e_2.c(context, remoteFlag, false)
            } catch (e2: af.b_2) {
                val msg = e2.message.toString()
                val pad2 = StringBuilder(msg.length + 42).append("Failed to retrieve remote module version: ").append(msg)
                Log.w("DynamiteModule", pad2.toString())
            }
        } else {
            // A null loader interface ends the lookup with 0.
            val iDynamiteLoader = af.e_2.e(context)
            if (iDynamiteLoader != null) {
                var cursor: Cursor? = null
                try {
                    // The interface's own version decides the call. Below 3, one of two older
                    // calls is made, depending on whether the version is 2, each writing the
                    // context wrapper, the module name and `remoteFlag` as 1 or 0. Version 3 and
                    // above use the cursor query below.
                    val parcel = iDynamiteLoader.b(iDynamiteLoader.c(), 6)
                    val version = parcel.readInt()
                    parcel.recycle()

                    if (version < 3) {
                        val calcI: Int
                        if (version == 2) {
                            Log.w("DynamiteModule", "IDynamite loader version = 2, no high precision latency measurement.")
                            val localObjectWrapper = ze.b_2(context)
                            val parcel2 = iDynamiteLoader.c()
                            df.h_2.b(parcel2, localObjectWrapper)
                            parcel2.writeString("com.google.android.gms.providerinstaller.dynamite")
                            parcel2.writeInt(if (remoteFlag) 1 else 0)
                            val parcel3 = iDynamiteLoader.b(parcel2, 5)
                            calcI = parcel3.readInt()
                            parcel3.recycle()
                        } else {
                            Log.w("DynamiteModule", "IDynamite loader version < 2, falling back to getModuleVersion2")
                            val localObjectWrapper2 = ze.b_2(context)
                            val parcel4 = iDynamiteLoader.c()
                            df.h_2.b(parcel4, localObjectWrapper2)
                            parcel4.writeString("com.google.android.gms.providerinstaller.dynamite")
                            parcel4.writeInt(if (remoteFlag) 1 else 0)
                            val parcel5 = iDynamiteLoader.b(parcel4, 3)
                            calcI = parcel5.readInt()
                            parcel5.recycle()
                        }
                        return calcI
                    }

                    // A cursor already cached in the holder answers from column 0, with no remote
                    // call.
                    val holder = af.e_2.h
                    val iVersion = holder.get() as af.j_2?
                    if (iVersion != null) {
                        val cachedCursor = iVersion.a
                        if (cachedCursor != null) {
                            return cachedCursor.getInt(0)
                        }
                    }
                    // The query passes `af.e_2.i`, and the returned object wrapper is unwrapped to
                    // a cursor.
                    val resultCursor = ze.b_2.g(
                        iDynamiteLoader.f(ze.b_2(context), remoteFlag, af.e_2.i.get() as Long)
                    ) as Cursor?

                    try {
                        // A null or empty cursor is logged and yields 0.
                        if (resultCursor == null || !resultCursor.moveToFirst()) {
                            Log.w("DynamiteModule", "Failed to retrieve remote module version.")
                            resultCursor?.close()
                            return result
                        }
                        val i3 = resultCursor.getInt(0)

                        // A positive result is kept open in the thread-local holder when it is free.
                        if (i3 > 0) {
                            val iVersionInner = holder.get() as af.j_2?
                            if (iVersionInner != null && iVersionInner.a == null) {
                                iVersionInner.a = resultCursor
                            } else {
                                // Assigning to `cursor` hands the cursor to the `finally` block
                                // for closing. A cursor stored in the holder stays open for later
                                // calls; for example, a version of 12 with an empty holder is kept
                                // open and 12 is returned, while a version of 0 is closed.
                                cursor = resultCursor
                            }
                        } else {
                            cursor = resultCursor
                        }
                        result = i3
                    } catch (e: Throwable) {
                        cursor = resultCursor
                        throw e
                    }
                } catch (e3: RemoteException) {
                    val msg = e3.message.toString()
                    val pad3 = StringBuilder(msg.length + 42).append("Failed to retrieve remote module version: ").append(msg)
                    Log.w("DynamiteModule", pad3.toString())
                    return result
                } finally {
                    cursor?.close()
                }
            }
        }
        return result
    }

    companion object {
        @JvmStatic
        fun parseJsonMap(json: String?): HashMap<Any?, Any?> {
            return if (json != null && json.isNotEmpty()) {
                LoganSquare.parseMap(json, HashMap::class.java) as HashMap<Any?, Any?>
            } else {
                HashMap()
            }
        }

        @JvmStatic
        fun formatEventTime(event: CalendarEventItem): String {
            val zoneId = ZoneId.systemDefault()
            if (event.allDay) {
                return "\u0412\u0435\u0441\u044c \u0434\u0435\u043d\u044c"
            }

            val start = Instant.ofEpochMilli(event.startEpochMilli).atZone(zoneId)
            val end = Instant.ofEpochMilli(event.endEpochMilli).atZone(zoneId)
            val formatter = DateTimeFormatter.ofPattern("HH:mm")

            return start.format(formatter) + " \u2013 " + end.format(formatter)
        }

        @JvmStatic
        fun isEventOnDate(event: CalendarEventItem, date: LocalDate): Boolean {
            val zoneId = ZoneId.systemDefault()
            val startLocalDate = Instant.ofEpochMilli(event.startEpochMilli).atZone(zoneId).toLocalDate()
            val endLocalDate = Instant.ofEpochMilli(event.endEpochMilli).atZone(zoneId).toLocalDate()

            if (event.allDay) {
                return !date.isBefore(startLocalDate) && date.isBefore(endLocalDate)
            }
            return date == startLocalDate
        }

        @JvmStatic
        fun fetchTemplatePath(auth: AuthSession): String {
            val client = createHttpClient(auth)

            // Trimming trailing slashes keeps a server URL ending in `/` from producing a double
            // slash before `ocs`.
            val url = auth.serverUrl.trimEnd('/') + "/ocs/v2.php/apps/files/api/v1/templates/path?format=json"

            val bodyBuilder = fn.t_2(0)
            bodyBuilder.l("templatePath", "")
            bodyBuilder.l("copySystemTemplates", "true")
            val body = bodyBuilder.n()

            val request = o1_2(4)
            request.l0(url)
            request.U("OCS-APIRequest", "true")
            request.U("Accept", "application/json")
            request.Z("POST", body)

            client.c(request.v()).f().use { response ->
                return readOcsData(response, GridSpec(26)) as String
            }
        }

        @JvmStatic
        fun createTemplateFile(auth: AuthSession, relativeFilePath: String): CreatedFile? {
            val client = createHttpClient(auth)

            val url = auth.serverUrl.trimEnd('/') + "/ocs/v2.php/apps/files/api/v1/templates/create?format=json"

            val bodyBuilder = fn.t_2(0)
            bodyBuilder.l("filePath", relativeFilePath)
            bodyBuilder.l("templatePath", "")
            bodyBuilder.l("templateType", "user")
            val body = bodyBuilder.n()

            val request = o1_2(4)
            request.l0(url)
            request.U("OCS-APIRequest", "true")
            request.U("Accept", "application/json")
            request.Z("POST", body)

            client.c(request.v()).f().use { response ->
                return readOcsData(response, GridSpec(27)) as CreatedFile?
            }
        }

        @JvmStatic
        fun fetchTextWorkspace(auth: AuthSession, currentPath: String): String {
            val client = createHttpClient(auth)

            val url = auth.serverUrl.trimEnd('/') + "/ocs/v2.php/apps/text/api/v1/workspace/direct?format=json"

            val names = ArrayList<String>()
            val values = ArrayList<String>()
            // A blank path becomes the root `/`.
            val finalPath = if (currentPath.isBlank()) "/" else currentPath
            // Form-encoded name and value, as a form body encodes them.
            val specialChars = " \"':;<=>@[]^`{}|/\\?#&!\$(),~"
            names.add(fn.s_2.b(0, 0, 91, "path", specialChars, false))
            values.add(fn.s_2.b(0, 0, 91, finalPath, specialChars, false))

            val requestBody = fn.u_2(names, values)

            val request = o1_2(4)
            request.l0(url)
            request.U("OCS-APIRequest", "true")
            request.U("Accept", "application/json")
            request.Z("POST", requestBody)

            client.c(request.v()).f().use { response ->
                return readOcsData(response, GridSpec(25)) as String
            }
        }

        @JvmStatic
        fun readOcsData(response: fn.k0_2, mapper: (vo.c_2) -> Any?): Any? {
            val successful = response.d()
            val body = response.g0
            if (!successful || body == null) {
                throw IllegalStateException("HTTP ${response.Z}")
            }

            val root = vo.c_2(body.m())
            val ocs = root.n("ocs")
                ?: throw IllegalStateException("\u041d\u0435\u043a\u043e\u0440\u0440\u0435\u043a\u0442\u043d\u044b\u0439 \u043e\u0442\u0432\u0435\u0442 \u0441\u0435\u0440\u0432\u0435\u0440\u0430")

            // Without a `meta` object the status check sees null, which never equals `failure`, so
            // the data is mapped anyway.
            val meta = ocs.n("meta")

            if (meta?.p("status", "").equals("failure", true)) {
                val message = meta?.p("message", "") ?: ""
                // A blank server message is replaced by a fixed fallback text.
                throw IllegalStateException(if (message.isBlank()) "\u041e\u0448\u0438\u0431\u043a\u0430 \u0441\u0435\u0440\u0432\u0435\u0440\u0430" else message)
            }

            // Missing `data` gives the mapper an empty object instead of null.
            return mapper.invoke(ocs.n("data") ?: vo.c_2())
        }

        @JvmStatic
        fun createHttpClient(auth: AuthSession): fn.e0_2 = ClientProvider.getOrCreateClient(
            auth.username, auth.appPassword, auth.trustAllCerts
        )

        // Each long packs two floats: the first in the high 32 bits, the second in the low 32 bits.
        @JvmStatic
        fun createEmptyRange(data: List<*>?): FadeScrollbar {
            // The start packs (0, 0), which is all zero bits. The end packs 0 in the high half and
            // positive infinity in the low half: `floatToRawIntBits` of infinity is `0x7f800000`,
            // so the end is `0x000000007f800000`. The low mask keeps a float whose sign bit is set
            // from sign-extending into the high half.
            val start = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
            val end = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() and 0xffffffffL)
            return FadeScrollbar(start, end, data)
        }

        @JvmStatic
        fun createBuffer(width: Int, height: Int) = FrameAnalyzer(
            width, height, ValueMapper(6)
        )

        @JvmStatic
        fun createViewModelProvider(owner: u1_2, factory: e1_2?, flags: Int): s1_2 {
            // Bit 2 takes the owner's default factory when the owner is `r_2`, or else `m7.b_2.a`.
            // Without bit 2, the passed factory is used, and the `!!` below throws if that factory
            // is null.
            val viewModelProviderFactory: q1_2? = if ((flags and 2) != 0) {
                if (owner is r_2) owner.d() else m7.b_2.a
            } else {
                factory
            }

            // Owners that are `r_2` supply their own creation extras, while any other owner gets
            // `k7.a_2.b`.
            val creationExtras: CreationExtras = if (owner is r_2) owner.e() else k7.a_2.b

            return s1_2(owner.g(), viewModelProviderFactory!!, creationExtras)
        }

        @JvmStatic
        fun applyFlagMask(flags: Int) = if ((flags and 2) != 0) flags or 64 else flags

        // Piecewise-linear lookup of |f| in keyFrames; beyond the last key the last ratio is extrapolated.
        @JvmStatic
        fun interpolateLinear(f: Float, keyFrames: FloatArray, interpValues: FloatArray): Float {
            // `keyFrames` must be sorted ascending for the binary search, and `interpValues` must
            // be at least as long. The search uses |f|, and the sign of f is applied at the end,
            // so the curve is odd-symmetric.
            val abs = Math.abs(f)
            val signum = Math.signum(f)
            val index = Arrays.binarySearch(keyFrames, abs)
            if (index >= 0) {
                return signum * interpValues[index]
            }
            // A miss gives `-(insertion point) - 1`, which is undone here. For keys [1, 2] and f =
            // 1.5 the search returns -2, so `upper` is 1 and `lower` is 0.
            val upper = -(index + 1)
            val lower = upper - 1
            if (lower >= keyFrames.size - 1) {
                val lastKey = keyFrames[keyFrames.size - 1]
                val lastValue = interpValues[keyFrames.size - 1]
                if (lastKey == 0.0f) {
                    return 0.0f
                }
                // Extrapolation multiplies by the signed f: with keys [1, 2], values [10, 30] and
                // f = -3, the result is 30 / 2 × -3 = -45. A last key of 0 returns 0 rather than
                // dividing by zero.
                return lastValue / lastKey * f
            }
            val startKey: Float
            val endKey: Float
            val startValue: Float
            val endValue: Float
            // Below the first key, the curve runs from (0, 0) to the first key. With the same
            // tables, f = 0.5 gives 5.
            if (lower == -1) {
                endKey = keyFrames[0]
                endValue = interpValues[0]
                startKey = 0.0f
                startValue = 0.0f
            } else {
                startKey = keyFrames[lower]
                endKey = keyFrames[upper]
                startValue = interpValues[lower]
                endValue = interpValues[upper]
            }
            // Equal neighbouring keys give a fraction of 0 rather than dividing by zero, and the
            // clamp keeps the fraction within [0, 1]. With the tables above, f = 1.5 gives 10 + 20
            // × 0.5 = 20.
            val fraction = if (startKey == endKey) 0.0f else (abs - startKey) / (endKey - startKey)
            return ((endValue - startValue) * Math.max(0.0f, Math.min(1.0f, fraction)) + startValue) * signum
        }

        @JvmStatic
        fun createTypeface(fontId: String?, weightTargetInfo: androidx.compose.ui.text.font.FontWeight, italic: Int): Typeface {
            // Only the plain case, with no italic, weight `w4.s_2.f0` and no family name, returns
            // `Typeface.DEFAULT` directly. Every other case derives a style from `np.d_2.p` first.
            if (italic == 0 && weightTargetInfo == w4.s_2.f0 && (fontId == null || fontId.isEmpty())) {
                return Typeface.DEFAULT
            }
            val style = np.d_2.p(italic, weightTargetInfo)
            return if (fontId == null || fontId.isEmpty()) {
                Typeface.defaultFromStyle(style)
            } else {
                Typeface.create(fontId, style)
            }
        }

        @JvmStatic
        fun toSearchResult(unisearchdata: UnifiedSearchResponseData, sourceConversationToken: String): UnifiedSearchResults {
            val entries = unisearchdata.entries?.map {
                val conversation = it.attributes?.get("conversation")!!
                val messageId = it.attributes?.get("messageId")
                val threadId = it.attributes?.get("threadId")
                SearchMessageEntry(
                    sourceConversationToken, it.thumbnailUrl, it.title!!, it.subline!!, conversation, threadId, messageId
                )
            }
            val currentCursor = unisearchdata.cursor?.toInt() ?: 0
            // More results are offered only when exactly 5 entries came back; null entries give an
            // empty list and no more results.
            val showMore = entries?.size == 5
            return UnifiedSearchResults(currentCursor, entries ?: emptyList<SearchMessageEntry>(), showMore)
        }
    }

    // Kind 28 acts as a null sentinel.
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            28 -> other == null || other === this
            else -> super.equals(other)
        }
    }

    override fun hashCode() = when (kind) {
        28 -> 0
        else -> super.hashCode()
    }

    override fun toString() = when (kind) {
        28 -> "null"
        else -> super.toString()
    }

    public override fun clone(): Any {
        when (kind) {
            28 -> return this
        }
        throw CloneNotSupportedException()
    }

    override fun apply_2(input1: Any?): Any? {
        when (kind) {
            6 -> {
                // A null or empty list gives null. Otherwise only the first element's `a()` is
                // returned.
                val list = input1 as List<o_2?>?
                return if (list != null && list.size > 0) list[0]!!.a() else null
            }
            12 -> {
                // Converts a captured image to a Bitmap. YUV images are converted to RGB with the
                // rotation applied, while JPEG images and format 4101 are decoded and then rotated
                // with a matrix. Every other format throws.
                val imageTask = input1 as s0.b_2
                val imageFormat = imageTask.c
                val image = imageTask.a
                val rotation = imageTask.f
                var rgbImageProxy: d0.n1_2? = null

                try {
                    if (imageFormat == ImageFormat.YUV_420_888) {
                        val yuvImageProxy = image as d0.b1_2
                        // A rotation of 90 or 270 swaps the output dimensions, so a 640×480 frame
                        // rotated by 90 yields a 480×640 bitmap.
                        val isRotated = (rotation % 180 != 0)
                        val width = if (isRotated) yuvImageProxy.height else yuvImageProxy.width
                        val height = if (isRotated) yuvImageProxy.width else yuvImageProxy.height

                        rgbImageProxy = d0.n1_2(fm.a_2.e(width, height, 1, 2))
                        // The direct buffer holds four bytes per source pixel. The YUV source is
                        // closed once conversion returns, whether or not it produced an image.
                        val internalImageProxy = ImageProcessingUtil.d(yuvImageProxy, rgbImageProxy, ByteBuffer.allocateDirect(yuvImageProxy.width * yuvImageProxy.height * 4), rotation, false)
                        yuvImageProxy.close()

                        if (internalImageProxy == null) {
                            throw d0.v0_2("Can't covert YUV to RGB", null)
                        }

                        val bitmap = on.d_2.c(internalImageProxy)
                        internalImageProxy.close()
                        return bitmap
                    } else if (imageFormat == ImageFormat.JPEG || imageFormat == 4101) {
                        val jpegImageProxy = image as d0.b1_2
                        val bitmap = on.d_2.c(jpegImageProxy)
                        jpegImageProxy.close()

                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        // `createBitmap` with the rotation matrix returns a new, rotated copy of
                        // the decoded bitmap, with filtering enabled.
                        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    } else {
                        throw IllegalArgumentException("Invalid postview image format : $imageFormat")
                    }
                } catch (e: UnsupportedOperationException) {
                    // The wrapped error labels every non-YUV format as JPEG.
                    val formatString = if (imageFormat == ImageFormat.YUV_420_888) "YUV" else "JPEG"
                    throw d0.v0_2("Can't convert $formatString to bitmap", e)
                } finally {
                    // The RGB proxy is closed on every exit, including the returns.
                    rgbImageProxy?.close()
                }
            }
        }
        // Every kind other than 6 and 12 expects a `td.h_2` and wraps its `s` field in a `td.i_2`.
        val session: td.a_2 = input1 as td.h_2
        return td.i_2(session.s as ud.c_2)
    }

    /**
     * Accepts every input, including null.
     */
    override fun test(`object`: Any?): Boolean = true

    override fun h(): j0.r_2 = j0.r_2.UNKNOWN

    override fun p(): j0.p_2 = j0.p_2.UNKNOWN

    override fun s(): j0.q_2 = j0.q_2.UNKNOWN

    /**
     * Resolves with no family name, so the result comes only from style and weight.
     */
    override fun c(italic: Int, weightTargetInfo: androidx.compose.ui.text.font.FontWeight): Typeface = createTypeface(null, weightTargetInfo, italic)

    override fun k(message: String) {
        on.o_2.j(on.o_2.a, message, 6)
    }

    override fun g(): Long = -1L

    override fun q(): CaptureResult? = null

    override fun n(fontFamilyInfo: w4.u_2, weightTargetInfo: androidx.compose.ui.text.font.FontWeight, italic: Int): Typeface {
        var familyName = fontFamilyInfo.Z
        // Integer division turns the weight into a level: 300 becomes 3 and adds `-light`, and 500
        // adds `-medium`. Levels 4, 6 and 7 add no suffix, so 400, 600 and 700 leave the name
        // unchanged.
        val weightLevel = weightTargetInfo.weight / 100

        if (weightLevel in 0..1) familyName += "-thin"
        else if (weightLevel in 2..3) familyName += "-light"
        else if (weightLevel == 5) familyName += "-medium"
        else if (weightLevel in 8..10) familyName += "-black"

        val weightedTypeface = if (familyName.isEmpty()) {
            null
        } else {
            val typeface = createTypeface(familyName, weightTargetInfo, italic)
            // The suffixed family is kept only if it differs both from the default typeface in the
            // same style and from the style-only typeface. An unknown name that falls back to the
            // default is therefore rejected.
            if (typeface != Typeface.create(Typeface.DEFAULT, np.d_2.p(italic, weightTargetInfo)) && typeface != createTypeface(null, weightTargetInfo, italic)) typeface else null
        }
        // Otherwise the unsuffixed family name is used, and an empty name resolves to the
        // style-only default.
        return weightedTypeface ?: createTypeface(fontFamilyInfo.Z, weightTargetInfo, italic)
    }

    /**
     * Returns wall-clock time in milliseconds, which can jump if the system clock is changed.
     */
    override fun d(): Long = System.currentTimeMillis()

    override fun e(): Int = 1
}
