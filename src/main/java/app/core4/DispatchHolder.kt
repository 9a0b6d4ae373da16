/*
 * Routes several unrelated callback interfaces through one class. An integer kind, fixed at
 * construction, picks the branch in D and a, and an untyped value field holds the payload that the
 * other methods cast to the type they need. Calling a method on an instance built for another kind
 * fails on that cast. The track-label helpers all expect value to be Resources. The companion
 * parses path-data strings into segment objects, using the holder's FloatArray as a growable
 * scratch buffer, and reads lazy-list layout info without recording a snapshot read.
 */
package app.core4

import android.content.res.Resources
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchHandle
import app.checks.Checked
import app.cloud.api.CloudApi
import app.compat2.AppUtils
import app.compose.ComposableSlot
import app.compose.screen.ScreenState
import users.ConversationUser
import app.flow.map.MapFlowFunction
import app.multi.Attachment
import app.size.Converters
import app.strings.StringHelper
import app.support.SupportFlags
import app.sync2.ResponseBody
import app.text.TextListener
import app.ui.account.AccountRunnable
import app.vendor.DefaultHandle
import com.google.android.material.behavior.SwipeDismissBehavior
import ru.pelrotra.talk.account.AccountVerificationActivity
import ru.pelrotra.talk.jobs.GetFirebasePushTokenWorker
import ru.torvanex.pelrotra.mobile.R
import java.util.Locale
import java.util.Objects
import java.util.Optional
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Only D and a branch on kind; the other overrides assume value already holds the type they need,
 * and d does nothing.
 */
class DispatchHolder : i6.n_2, ComposableSlot, Converters, se.b_2, rj.e_2, Attachment, TextListener, wa.a_2, re.g_2, ug.u_2, uk.c_2, m0.c_2 {

    /**
     * Set once per instance. D treats 22 specially and sends every other kind to its else branch,
     * while a acts only for 18.
     */
    @JvmField
    val kind: Int

    /**
     * Its runtime type must match the methods used: Resources for the track-label helpers, a
     * FloatArray for parsePathData, and null before i connects. i reassigns it, and so does
     * parsePathData when the scratch array grows.
     */
    @JvmField
    var value: Any? = null

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * Leaves value null, which is the state i requires before it stores a connection.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Fixes kind 6 and rejects a null client at once with requireNonNull; h later casts value back
     * to this client type.
     */
    constructor(client: com.google.android.gms.common.internal.a_2) {
        kind = 6
        Objects.requireNonNull(client)
        value = client
    }

    /**
     * Kind 20 gets the shared DefaultHandle.DEFAULT, and kind 24 gets CloudApi(29) on API 28 and
     * above or AppUtils(29) below. Every other kind gets a fresh AtomicInteger starting at 0.
     */
    constructor(kind: Int) {
        this.kind = kind
        value = when (kind) {
            20 -> DefaultHandle.DEFAULT
            24 -> if (Build.VERSION.SDK_INT >= 28) CloudApi(29) else AppUtils(29)
            else -> AtomicInteger(0)
        }
    }

    /**
     * Kind 11 holding Resources is the form that buildTrackName, buildLanguageLabel,
     * buildRoleLabel and joinNonEmpty need, since each of them casts value to Resources.
     */
    constructor(resources: Resources) {
        kind = 11
        value = resources
    }

    /**
     * Kind 26. From API 28 on, the handler is not passed on and null goes in its place; older
     * releases pass the handler through x.i_2 first.
     */
    constructor(session: CameraCaptureSession, handler: Handler) {
        kind = 26
        value = if (Build.VERSION.SDK_INT >= 28) {
            x.h_2(session, null)
        } else {
            tr.t_2(session, x.i_2(handler))
        }
    }

    /**
     * Kind 27. Only the API 28 path checks the device with requireNonNull; older releases pass the
     * handler through x.o_2.
     */
    constructor(device: CameraDevice, handler: Handler) {
        kind = 27
        value = if (Build.VERSION.SDK_INT >= 28) {
            x.n_2(Objects.requireNonNull(device), null)
        } else {
            x.m_2(device, x.o_2(handler))
        }
    }

    /**
     * Throws if value is null or is not a Checked. The class lookup result is discarded, so the
     * call amounts to the cast check.
     */
    fun checkInitialized() {
        (value as Checked).javaClass
    }

    /**
     * Kind 22 acts only when the state read from j is 4, 5 or 6 and the error is not a
     * cancellation. Every other kind empties the pending list of a w.y1_2 and removes it from its
     * holder's f0 set.
     */
    override fun D(e: Throwable) {
        when (kind) {
            22 -> {
                val captureSession = value as w.f1_2
                // The state read and the e() call run inside one lock on a, as one step with
                // respect to other code that takes the same lock.
                synchronized(captureSession.a) {
                    captureSession.d.p()
                    val state = w.x_2.l(captureSession.j)
                    // A CancellationException is neither logged nor acted on, even in those
                    // states.
                    if ((state == 4 || state == 5 || state == 6) && e !is CancellationException) {
                        k0.k.d0("CaptureSession", "Opening session with fail " + w.x_2.n(captureSession.j), e)
                        captureSession.e()
                    }
                }
            }
            else -> {
                val session = value as w.y1_2
                synchronized(session.a) {
                    // Calls b() on each entry and then nulls the list, so a second failure finds
                    // null and skips the loop.
                    val surfaces = session.k_2
                    if (surfaces != null) {
                        for (surface in surfaces) {
                            surface.b()
                        }
                        session.k_2 = null
                    }
                }
                // These calls run after the first lock is released; the removal from f0 takes the
                // holder's own lock Y instead.
                session.u.p()
                val holder = session.b
                holder.g(session)
                synchronized(holder.Y) {
                    (holder.f0 as LinkedHashSet<Any?>).remove(session)
                }
            }
        }
    }

    /**
     * Only kind 18 does anything. It records the verified user's id on the activity and then
     * either schedules push-token work or skips it and continues verification.
     */
    override fun a(result: Any?) {
        when (kind) {
            18 -> {
                val user = result as ConversationUser
                val activity = value as AccountVerificationActivity
                // Throws NullPointerException when the user has no id, before any work is
                // scheduled.
                activity.userId = user.id!!
                // When the flag is on, this branch enqueues a one-time worker and a periodic one
                // and does not call continueVerification, unlike the else branch.
                if (SupportFlags(6).enabled) {
                    SupportFlags(6)
                    val oneTimeRequest = bb.y_2(0, GetFirebasePushTokenWorker::class.java).a() as bb.z_2
                    // Both lookups throw IllegalStateException when cb.s_2.M() returns null.
                    val workManager: bb.k0_2 = cb.s_2.M()
                        ?: throw IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.")
                    workManager.r(oneTimeRequest)
                    val unit = TimeUnit.HOURS
                    val builder: bb.l0_2 = bb.y_2(1, GetFirebasePushTokenWorker::class.java)
                    (builder.b as jb.p_2).d(unit.toMillis(24L), unit.toMillis(10L))
                    val periodicRequest = builder.a() as bb.f0_2
                    val workManagerImpl = cb.s_2.M()
                        ?: throw IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.")
                    // Every call passes the same fixed name, periodicTokenRefreshFromFCM, together
                    // with bb.k.UPDATE.
                    workManagerImpl.L("periodicTokenRefreshFromFCM", bb.k.UPDATE, periodicRequest)
                } else {
                    Log.w("AccountVerificationActivity", "Skipping push registration.")
                    activity.runOnUiThread(AccountRunnable(activity, 13))
                    activity.continueVerification()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Sends value over a binder call: first the interface token, then an int 1 followed by the
     * parcelable, or a lone 0 when value is null.
     */
    override fun accept(client: Any?, source: Any?) {
        val completion = source as lf.j_2
        val service: bf.a_2 = (client as ue.e_2).i() as ue.c_2
        val data = value as se.j_2?
        val requestData = Parcel.obtain()
        requestData.writeInterfaceToken(service.f)
        val codec = bf.b_2.a
        if (data == null) {
            requestData.writeInt(0)
        } else {
            requestData.writeInt(1)
            data.writeToParcel(requestData, 0)
        }
        try {
            // Code 1 with flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel. The finally recycles
            // the request even when transact throws, and completion gets null only after a send
            // that did not throw.
            service.e.transact(1, requestData, null, 1)
        } finally {
            requestData.recycle()
        }
        completion.a(null)
    }

    /**
     * Throws ClassCastException if body is not a ResponseBody; a null from resolve becomes an
     * empty Optional.
     */
    override fun toOptional(body: Any?): Optional<Any> {
        body as ResponseBody
        val data = value as ComposableSlot
        return Optional.ofNullable(data.resolve(body))
    }

    /**
     * Collects the disposable into the activity's disposables set held in value.
     */
    override fun c(disposable: wk.b_2) {
        val data = value as AccountVerificationActivity
        data.disposables.add(disposable)
    }

    override fun d() {
    }

    /**
     * Delegates to ug.t_2 with this holder, the splitter, the text and a start of 0.
     */
    override fun e(splitter: c8.g1_2, sequence: CharSequence): Iterator<*> {
        return ug.t_2(this, splitter, sequence, 0)
    }

    override suspend fun awaitLoad(): Any? {
        val data = value as ScreenState
        return sm.m0_2.l(MapFlowFunction(data.stateFlow, 5))
    }

    /**
     * Returns false without touching the view when data.y rejects it. Otherwise it moves the view
     * by one full width, sets alpha to 0, notifies listener b if set, and returns true.
     */
    override fun g(view: View): Boolean {
        val data = value as SwipeDismissBehavior<*>
        if (!data.y(view)) {
            return false
        }
        // A layoutDirection of 1 is View.LAYOUT_DIRECTION_RTL.
        val isRtl = view.layoutDirection == 1
        val direction = data.e
        // Moves left when e is 0 under RTL or e is 1 under LTR, and right otherwise. For example,
        // width 300 with e 0 under LTR gives an offset of +300.
        val dir = ((direction == 0 && isRtl) || (direction == 1 && !isRtl))
        val offset = if (dir) -view.width else view.width
        val viewMap = h6.o0_2.a
        view.offsetLeftAndRight(offset)
        view.alpha = 0.0f
        val listener = data.b
        if (listener != null) {
            listener.y(view)
        }
        return true
    }

    /**
     * Throws if value is not a RelativeLayout.
     */
    override fun getRoot(): View {
        return value as RelativeLayout
    }

    /**
     * An X of 0 calls h on the client with null and its x field, then stops. Any other X is passed
     * to b on the value held by o, and is dropped when o is null.
     */
    override fun h(result: pe.a_2) {
        val data = value as com.google.android.gms.common.internal.a_2
        if (result.X == 0) {
            data.h(null, data.x)
            return
        }
        val dispatcher = data.o
        if (dispatcher != null) {
            (dispatcher.value as qe.g_2).b(result)
        }
    }

    /**
     * value must be null on entry. The connection is stored before connection.a() runs, so a
     * second call throws even if the first one failed later.
     */
    @Throws(qj.d_2::class)
    override fun i(connection: rj.d_2) {
        if (value != null) {
            throw IllegalStateException("Protocol already connected!")
        } else {
            value = connection
        }
        connection.a()
        // When d.b(128) is true, the method returns right after a() and no parameter exchange
        // takes place.
        if (connection.d.b(128)) {
            return
        }
        val params = byteArrayOf(
            0xFF.toByte(),
            0x01,
            0xFE.toByte(),
        )
        val data = value as rj.d_2
        // The whole exchange runs under the connection's lock. The id increment, the chunked
        // writes and the read for that id therefore do not interleave with another caller holding
        // the same lock.
        val response: rj.b_2 = synchronized(data) {
            val startTime = SystemClock.elapsedRealtime()
            val size = params.size
            val id = data.f
            // f is a byte, so the counter wraps: 127 + 1 becomes -128.
            data.f = ((id + 1).toByte())
            // The 10-byte header carries the parameter length little-endian in bytes 1 to 4 and
            // the id in byte 6. With 3 parameter bytes, the length bytes are 3, 0, 0, 0 and the
            // body is 13 bytes.
            val body = vj.a_2.a(
                byteArrayOf(
                    111,
                    size.toByte(),
                    (size shr 8).toByte(),
                    (size shr 16).toByte(),
                    (size shr 24).toByte(),
                    0x00.toByte(),
                    id,
                    0x00.toByte(),
                    0x00.toByte(),
                    0x00.toByte(),
                ),
                params,
            )
            var offset = 0
            // Writes in slices no larger than maxPacketSize. A 13-byte body goes in one write when
            // the size is 64, and as 8 then 5 bytes when it is 8.
            while (offset < body.size) {
                val len = minOf(data.c.maxPacketSize, body.size - offset)
                data.c(offset, len, body)
                offset += len
            }
            // Reads the response matched to id before the lock is released.
            val call = data.b(id)
            vj.e_2.a("USB XferBlock call took ${SystemClock.elapsedRealtime() - startTime}ms")
            return@synchronized call
        }
        val reply = response.g
        // Passes only when the reply bytes equal the sent parameters exactly. A null or
        // different-length reply fails without comparing any elements.
        val verified = if (params === reply) {
            true
        } else if ((reply == null || params.size != reply.size)) {
            false
        } else {
            params.indices.all { i -> params[i] == reply[i] }
        }
        if (!verified) {
            throw qj.d_2("Protocol and parameters (PPS) negotiation failed!")
        }
    }

    /**
     * Prefixes the current status text with a space and runs it through StringHelper.normalize. It
     * then appends the not-stored message and aborts verification.
     */
    override fun onError(e: Throwable) {
        val data = value as AccountVerificationActivity
        val view = data.binding.statusText as TextView
        val text = StringHelper.normalize(" " + view.text)
        val resources = data.resources
        view.text = text + resources.getString(R.string.nc_display_name_not_stored)
        data.abortVerification()
    }

    /**
     * Returns the language name joined with the role labels. It needs value to be Resources,
     * because buildRoleLabel casts it.
     */
    fun buildLanguageLabel(format: o7.p_2): String {
        // An empty tag, or the tag und, gives no language part.
        val langLabel = if (TextUtils.isEmpty(format.d) || "und" == format.d) {
            ""
        } else {
            val loc = Locale.forLanguageTag(format.d)
            val utilMarker = r7.e0_2.a
            val alphaPart = loc.getDisplayName(Locale.getDefault(Locale.Category.DISPLAY))
            if (!TextUtils.isEmpty(alphaPart)) {
                try {
                    // Uppercases the first code point rather than the first char, so a surrogate
                    // pair stays whole; for example, français becomes Français. If an
                    // IndexOutOfBoundsException is thrown, the unchanged name is used.
                    val offset = alphaPart.offsetByCodePoints(0, 1)
                    alphaPart.substring(0, offset).uppercase(Locale.getDefault(Locale.Category.DISPLAY)) + alphaPart.substring(offset)
                } catch (e: IndexOutOfBoundsException) {
                    alphaPart
                }
            } else {
                ""
            }
        }

        val roleLabel = buildRoleLabel(format)
        // If neither the language nor the roles give any text, falls back to format.b, or to an
        // empty string when that is empty too.
        val joined = joinNonEmpty(langLabel, roleLabel)
        if (TextUtils.isEmpty(joined)) {
            return if (TextUtils.isEmpty(format.b)) "" else format.b
        }
        return joined
    }

    /**
     * Checks the bits of f in a fixed order and adds one label per match. For example, f = 6 gives
     * alternate and supplementary, merged through exo_item_list.
     */
    fun buildRoleLabel(format: o7.p_2): String {
        val resources = value as Resources
        var roleInfo = ""
        if (format.f and 2 != 0) {
            roleInfo = resources.getString(R.string.exo_track_role_alternate)
        }
        if (format.f and 4 != 0) {
            roleInfo = joinNonEmpty(roleInfo, resources.getString(R.string.exo_track_role_supplementary))
        }
        if (format.f and 8 != 0) {
            roleInfo = joinNonEmpty(roleInfo, resources.getString(R.string.exo_track_role_commentary))
        }
        // 1088 is 64 plus 1024, so either bit, or both, adds the closed-captions label exactly
        // once.
        if (format.f and 1088 != 0) {
            roleInfo = joinNonEmpty(roleInfo, resources.getString(R.string.exo_track_role_closed_captions))
        }
        return roleInfo
    }

    /**
     * Looks up Build.MODEL in the vo.c_2 held by value and returns its x and y entries. A vo.b_2
     * raised inside the block makes the result null.
     */
    fun readDevicePoint(): Pair<Double?, Double?>? {
        val key = Build.MODEL
        return try {
            val jsonObject = (value as vo.c_2).a(key)
            if (jsonObject !is vo.c_2) {
                throw vo.c_2.B(key, "JSONObject", jsonObject, null)
            }
            val dataObj = jsonObject
            Pair(dataObj.e("x"), dataObj.e("y"))
        } catch (e: vo.b_2) {
            null
        }
    }

    /**
     * Picks a track type, builds type-specific parts from the format fields, and joins them. When
     * nothing results, falls back to an unknown label that includes format.d if it has text.
     */
    fun buildTrackName(format: o7.p_2): String {
        val resources = value as Resources
        val trackType = format.n
        val bitrate = format.j
        val channelCount = format.F
        val bufferCapacity = format.v
        val audioBufferCapacity = format.u
        val codecs = format.k

        // A type known to o7.e0_2.g is used as is; only -1 triggers inference from codecs and
        // fields.
        val trackComparison = o7.e0_2.g(trackType)
        val typeCategory = if (trackComparison == -1) {
            // Derive the type from the first codec that maps to a video or audio mime type
            val videoMime = codecs?.let { codecString ->
                (if (TextUtils.isEmpty(codecString)) emptyList() else codecString.trim { it <= ' ' }.split(Regex("(\\s*,\\s*)")))
                    .firstNotNullOfOrNull { codec -> o7.e0_2.c(codec)?.takeIf { o7.e0_2.k(it) } }
            }
            // The video check scans every codec before the audio check starts. A list with one
            // codec that passes k and another that passes h therefore gives 2, whichever comes
            // first.
            if (videoMime != null) {
                2
            } else {
                val audioMime = codecs?.let { codecString ->
                    (if (TextUtils.isEmpty(codecString)) emptyList() else codecString.trim { it <= ' ' }.split(Regex("(\\s*,\\s*)")))
                        .firstNotNullOfOrNull { codec -> o7.e0_2.c(codec)?.takeIf { o7.e0_2.h(it) } }
                }
                if (audioMime != null) {
                    1
                } else {
                    // With no codec match: u or v set gives 2, F and G both at -1 give -1, and
                    // anything else gives 1.
                    when {
                        audioBufferCapacity != -1 || bufferCapacity != -1 -> 2
                        channelCount == -1 && format.G == -1 -> -1
                        else -> 1
                    }
                }
            }
        } else {
            trackComparison
        }

        val descriptionPart = when (typeCategory) {
            2 -> {
                // VIDEO track format composition
                val metadataParts = mutableListOf<String>()
                buildRoleLabel(format).takeIf { it.isNotEmpty() }?.let {
                    metadataParts.add(it)
                }
                // Resolution is shown only when u and v are both set.
                if (audioBufferCapacity != -1 && bufferCapacity != -1) {
                    metadataParts.add(resources.getString(R.string.exo_track_resolution, audioBufferCapacity, bufferCapacity))
                }
                if (bitrate != -1) {
                    // Bitrate is shown in millions, so 2,500,000 becomes 2.5.
                    metadataParts.add(resources.getString(R.string.exo_track_bitrate, bitrate / 1000000F))
                }
                joinNonEmpty(*metadataParts.toTypedArray())
            }
            1 -> {
                // AUDIO track format composition
                val metadataParts = mutableListOf<String>()
                buildLanguageLabel(format).takeIf { it.isNotEmpty() }?.let {
                    metadataParts.add(it)
                }
                // A count of 0 or below adds nothing. 6 and 7 both map to 5.1, while 3, 4, 5 and
                // anything above 8 use the generic surround label.
                if (channelCount != -1 && channelCount >= 1) {
                    metadataParts.add(
                        when {
                            channelCount == 1 -> resources.getString(R.string.exo_track_mono)
                            channelCount == 2 -> resources.getString(R.string.exo_track_stereo)
                            channelCount == 6 || channelCount == 7 -> resources.getString(R.string.exo_track_surround_5_point_1)
                            channelCount == 8 -> resources.getString(R.string.exo_track_surround_7_point_1)
                            else -> resources.getString(R.string.exo_track_surround)
                        },
                    )
                }
                if (bitrate != -1) {
                    metadataParts.add(resources.getString(R.string.exo_track_bitrate, bitrate / 1000000F))
                }
                joinNonEmpty(*metadataParts.toTypedArray())
            }
            else -> {
                // Other track types
                buildLanguageLabel(format)
            }
        }

        // An empty description falls back to exo_track_unknown, or to exo_track_unknown_name when
        // format.d has non-blank text.
        return if (descriptionPart.isNotEmpty()) {
            descriptionPart
        } else {
            if (format.d == null || format.d.trim { it <= ' ' }.isEmpty()) {
                resources.getString(R.string.exo_track_unknown)
            } else {
                resources.getString(R.string.exo_track_unknown_name, format.d)
            }
        }
    }

    /**
     * Skips empty strings. The first non-empty one is taken as is, and each later one is merged
     * with the result so far through exo_item_list; for example, A, empty, B gives
     * exo_item_list(A, B). Resources is read only once a second non-empty string appears.
     */
    fun joinNonEmpty(vararg sequence: String): String {
        var accumulator = ""
        for (value in sequence) {
            if (value.isNotEmpty()) {
                accumulator = if (TextUtils.isEmpty(accumulator)) {
                    value
                } else {
                    (this.value as Resources).getString(R.string.exo_item_list, accumulator, value)
                }
            }
        }
        return accumulator
    }

    companion object {
        @JvmField
        var sInstance: DispatchHolder? = null

        /**
         * Requires holder.value to be a FloatArray of size 1 or more, because the first number is
         * stored before any growth check. Returns segments in input order.
         */
        @JvmStatic
        fun parsePathData(holder: DispatchHolder, s: String): ArrayList<Any> {
            val buffer = ArrayList<Any>()
            var endIndex = s.length
            var startIndex = 0

            // Characters with a code of 32 or less count as whitespace at both ends.
            while (startIndex < endIndex && s[startIndex].code <= 32) startIndex++
            while (endIndex > startIndex && s[endIndex - 1].code <= 32) endIndex--

            var numElements = 0
            // Each pass consumes one command letter and the numbers that follow it.
            while (startIndex < endIndex) {
                var pos = startIndex
                var currentCmd = 0.toChar()

                // Advance to the next command letter; 'e' belongs to exponents of numbers
                while (true) {
                    pos = startIndex + 1
                    currentCmd = s[startIndex]
                    // ORing with 0x20 folds ASCII upper case to lower case. The product is at most
                    // 0 only for codes from 'a' to 'z'; for example, 'M' becomes 109, and
                    // (109-122)*(109-97) = -156.
                    val lowerC = currentCmd.code or 0x20
                    if ((lowerC - 'z'.code) * (lowerC - 'a'.code) <= 0 && lowerC != 'e'.code) {
                        break
                    }
                    // If no letter remains, the command is 0 and the outer loop moves to pos,
                    // which is at least endIndex, so parsing ends.
                    if (pos >= endIndex) {
                        currentCmd = 0.toChar()
                        break
                    }
                    startIndex = pos
                }

                if (currentCmd != 0.toChar()) {
                    val lowerCmd = currentCmd.code or 0x20
                    // Close commands take no numbers, so parsing is skipped and numElements keeps
                    // its old count, which the Z case ignores.
                    if (lowerCmd != 'z'.code) {
                        while (pos < endIndex && s[pos].code <= 32) pos++

                        val isArc = lowerCmd == 'a'.code
                        numElements = 0
                        var value: Float
                        do {
                            // Arc flags are single digits that may be written without separators
                            val range = if (isArc && 3 <= numElements && numElements < 5) {
                                u3.b_2.c(pos, minOf(pos + 1, endIndex), s)
                            } else {
                                u3.b_2.c(pos, endIndex, s)
                            }

                            // High 32 bits hold the next index, low 32 bits the float bits
                            pos = (range ushr 32).toInt()
                            value = Float.fromBits((range and 0xFFFFFFFFL).toInt())
                            if (!value.isNaN()) {
                                val data = holder.value as FloatArray
                                val count = numElements + 1
                                // Stores the value first, then doubles the array as soon as count
                                // reaches its size, so the next store always fits. For example, a
                                // size-4 array becomes size 8 after the fourth value.
                                data[numElements] = value
                                if (count >= data.size) {
                                    val newArray = FloatArray(count * 2)
                                    holder.value = newArray
                                    System.arraycopy(data, 0, newArray, 0, data.size)
                                }
                                numElements = count
                            }

                            // Skips commas and whitespace between numbers; the loop ends at the
                            // end of the text or once parsing yields NaN.
                            while (pos < endIndex && (s[pos].code <= 32 || s[pos] == ',')) pos++
                        } while (pos < endIndex && !value.isNaN())
                    }

                    // Values are consumed in fixed-size groups per segment, and a partial trailing
                    // group is dropped; for example, L with 5 numbers makes 2 segments.
                    val d0 = holder.value as FloatArray
                    when (currentCmd) {
                        'A' -> {
                            for (i in 0..numElements - 7 step 7) {
                                buffer.add(u3.i_2(d0[i], d0[i + 1], d0[i + 2], d0[i + 3].compareTo(0.0f) != 0, d0[i + 4].compareTo(0.0f) != 0, d0[i + 5], d0[i + 6]))
                            }
                        }
                        'C' -> {
                            for (i in 0..numElements - 6 step 6) {
                                buffer.add(u3.k(d0[i], d0[i + 1], d0[i + 2], d0[i + 3], d0[i + 4], d0[i + 5]))
                            }
                        }
                        'H' -> {
                            for (i in 0..numElements - 1) {
                                buffer.add(u3.l(d0[i]))
                            }
                        }
                        'L' -> {
                            for (i in 0..numElements - 2 step 2) {
                                buffer.add(u3.m_2(d0[i], d0[i + 1]))
                            }
                        }
                        'M' -> {
                            // The first pair of M is a move, and every further pair goes through
                            // the same factory as L. Fewer than 2 numbers add nothing.
                            val end = numElements - 2
                            if (end >= 0) {
                                buffer.add(u3.n_2(d0[0], d0[1]))
                                for (i in 2..end step 2) {
                                    buffer.add(u3.m_2(d0[i], d0[i + 1]))
                                }
                            }
                        }
                        'Q' -> {
                            for (i in 0..numElements - 4 step 4) {
                                buffer.add(u3.o_2(d0[i], d0[i + 1], d0[i + 2], d0[i + 3]))
                            }
                        }
                        'S' -> {
                            for (i in 0..numElements - 4 step 4) {
                                buffer.add(u3.p_2(d0[i], d0[i + 1], d0[i + 2], d0[i + 3]))
                            }
                        }
                        'T' -> {
                            for (i in 0..numElements - 2 step 2) {
                                buffer.add(u3.q_2(d0[i], d0[i + 1]))
                            }
                        }
                        'V' -> {
                            for (i in 0..numElements - 1) {
                                buffer.add(u3.a0_2(d0[i]))
                            }
                        }
                        'Z', 'z' -> buffer.add(u3.j_2.c)
                        'a' -> {
                            for (i in 0..numElements - 7 step 7) {
                                buffer.add(u3.r_2(d0[i], d0[i + 1], d0[i + 2], d0[i + 3].compareTo(0.0f) != 0, d0[i + 4].compareTo(0.0f) != 0, d0[i + 5], d0[i + 6]))
                            }
                        }
                        'c' -> {
                            for (i in 0..numElements - 6 step 6) {
                                buffer.add(u3.s_2(d0[i], d0[i + 1], d0[i + 2], d0[i + 3], d0[i + 4], d0[i + 5]))
                            }
                        }
                        'h' -> {
                            for (i in 0..numElements - 1) {
                                buffer.add(u3.t_2(d0[i]))
                            }
                        }
                        'l' -> {
                            for (i in 0..numElements - 2 step 2) {
                                buffer.add(u3.u_2(d0[i], d0[i + 1]))
                            }
                        }
                        'm' -> {
                            // Mirrors M using the relative factories; extra pairs go through the
                            // same u3.u_2 that l uses.
                            val end = numElements - 2
                            if (end >= 0) {
                                buffer.add(u3.v_2(d0[0], d0[1]))
                                for (i in 2..end step 2) {
                                    buffer.add(u3.u_2(d0[i], d0[i + 1]))
                                }
                            }
                        }
                        'q' -> {
                            for (i in 0..numElements - 4 step 4) {
                                buffer.add(u3.w_2(d0[i], d0[i + 1], d0[i + 2], d0[i + 3]))
                            }
                        }
                        's' -> {
                            for (i in 0..numElements - 4 step 4) {
                                buffer.add(u3.x_2(d0[i], d0[i + 1], d0[i + 2], d0[i + 3]))
                            }
                        }
                        't' -> {
                            for (i in 0..numElements - 2 step 2) {
                                buffer.add(u3.y_2(d0[i], d0[i + 1]))
                            }
                        }
                        'v' -> {
                            for (i in 0..numElements - 1) {
                                buffer.add(u3.z_2(d0[i]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $currentCmd")
                    }

                    // The next pass starts where number parsing stopped.
                    startIndex = pos
                } else {
                    startIndex = pos
                }
            }

            return buffer
        }

        /**
         * Reads the layout info from f of the s1.s_2 held by value. It then passes i, data.j, d
         * and a qq.i0_2 built from i and that info to p.a.
         */
        @JvmStatic
        fun resolveValue(holder: DispatchHolder, i: Int): PrefetchHandle {
            val state = holder.value as s1.s_2
            // Read the current value without registering a snapshot read observation
            val snapshot = f3.u_2.e()
            val readObserver = snapshot?.e()
            val previous = f3.u_2.h(snapshot)
            val data: LazyListLayoutInfo
            try {
                data = state.f.value as LazyListLayoutInfo
            } finally {
                // Runs in finally, so the previous snapshot and read observer are restored even
                // when the cast throws.
                f3.u_2.k(snapshot, previous, readObserver)
            }

            return state.p.a(i, data.j, state.d, qq.i0_2(i, data))
        }
    }
}
