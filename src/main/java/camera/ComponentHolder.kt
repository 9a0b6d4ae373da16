/*
 * Holds six untyped slots whose meaning depends on the integer type tag set by whichever
 * constructor ran. Each method casts the slots to the types its matching constructor stored, so it
 * must only be called on a holder built that way. Type 0 picks a camera output size and builds a
 * session configuration around a surface texture of that size. Type 2 models a request that
 * toString, cacheControl and toRequestBuilder read back. Type 8 keeps session sets guarded by a
 * lock object, and type 9 assembles timelines for queued periods.
 */
package camera

import android.graphics.SurfaceTexture
import android.os.Build
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.TaggedTask
import com.google.android.material.card.MaterialCardView
import java.util.Collections
import java.util.Objects
import camera.g1_2
import camera.n_2
import camera.o1_2
import camera.y1_2
import camera.z0_2

/**
 * Shared holder whose slots are interpreted according to [type].
 */
class ComponentHolder : ViewBinding {
    /**
     * Tag fixed at construction: 1 for the no-arg constructor, 4 for scopes, 2 for requests, 8 for
     * sessions, 0 for the metering size, 3 for a task runner, 9 for periods, and the caller's
     * bindingType for views.
     */
    private val type: Int
    /**
     * Generic slots read through casts. For type 2, for example, payload is the url, items the
     * method, extra the header list, tags the body and headers the tag map.
     */
    private var payload: Any? = null
    private var items: Any? = null
    private var extra: Any? = null
    private var tags: Any? = null
    private var headers: Any? = null
    private var metadata: Any? = null

    constructor() {
        // All slots stay null here, so build would fail listing all five names: transportName,
        // encodedPayload, eventMillis, uptimeMillis and autoMetadata.
        type = 1
    }

    /**
     * getRoot casts payload by bindingType: 5 gives a card view, 6 a linear layout, and any other
     * value a relative layout.
     */
    constructor(payload: ViewGroup, target: View, launcher: View, launcherBackground: View, launcherForeground: View, container: View, bindingType: Int) {
        this.type = bindingType
        this.payload = payload
        this.items = target
        this.extra = launcher
        this.tags = launcherBackground
        this.headers = launcherForeground
        this.metadata = container
    }

    constructor(scopes: Set<*>?, primaryName: String?, secondaryName: String?) {
        type = 4
        val scopeSet: Set<*> = if (scopes == null) {
            Collections.EMPTY_SET
        } else {
            Collections.unmodifiableSet(scopes)
        }
        payload = scopeSet
        val map: Map<*, *> = Collections.EMPTY_MAP
        extra = primaryName
        tags = secondaryName
        headers = hf.a_2.b
        // Because map is the empty map, its iterator has no elements, so items ends up as an
        // unmodifiable copy of scopeSet alone.
        val allScopes = HashSet<Any?>(scopeSet)
        val iterator = map.values.iterator()
        if (iterator.hasNext()) {
            throw i2.e_2.f(iterator)
        }
        items = Collections.unmodifiableSet(allScopes)
    }

    constructor(url: fn.y_2, method: String, headerList: fn.x_2?, body: fn.i0_2?, tagMap: Map<*, *>?) {
        type = 2
        payload = url
        items = method
        extra = headerList
        tags = body
        headers = tagMap
    }

    constructor(executor: l0.g_2) {
        // items is a plain object used only as the monitor for getSessions and getAllSessions; the
        // three insertion-ordered sets hold sessions.
        type = 8
        items = Any()
        extra = LinkedHashSet<Any?>()
        tags = LinkedHashSet<Any?>()
        headers = LinkedHashSet<Any?>()
        metadata = z0_2(this)
        payload = executor
    }

    constructor(characteristics: x.k, displayInfo: g1_2, callback: n_2) {
        type = 0
        val quirk = a0.m_2()
        var previous: Size? = null
        metadata = null
        extra = o1_2()
        headers = callback
        // A null result is logged, and a 0x0 size is used instead of choosing from a list.
        var sizes: Array<Size>? = characteristics.c().d(34)
        val selected: Size
        if (sizes != null) {
            // On one specific brand and model, when quirk.a is set, sizes that compare below
            // a0.m_2.b under a0.m_2.c are dropped before sorting.
            if (quirk.a != null && "Huawei".equals(Build.BRAND, ignoreCase = true) && "mha-l29".equals(Build.MODEL, ignoreCase = true)) {
                val filtered = ArrayList<Size>()
                for (candidate in sizes) {
                    if (a0.m_2.c.compare(candidate, a0.m_2.b) >= 0) {
                        filtered.add(candidate)
                    }
                }
                sizes = filtered.toTypedArray()
            }
            // The list is backed by the array, so sorting it sorts the array as well
            val sortedSizes = sizes.asList()
            Collections.sort(sortedSizes, d6.a_2(23))
            val previewSize = displayInfo.e()
            // The target area is the preview area capped at 307200. For example, a 1920x1080
            // preview gives 2073600, which is capped to 307200.
            val maxArea = Math.min(previewSize.width.toLong() * previewSize.height, 307200L)
            var chosen: Size? = null
            for (candidate in sizes) {
                val area = candidate.width.toLong() * candidate.height
                if (area == maxArea) {
                    chosen = candidate
                    break
                }
                if (area > maxArea) {
                    if (previous != null) {
                        chosen = previous
                    }
                    break
                }
                previous = candidate
            }
            // chosen stays null when the first size already exceeds the cap or when no size
            // reaches it, and both cases fall back to the first sorted size.
            selected = chosen ?: sortedSizes[0]
        } else {
            k0.k.n("MeteringRepeating", "Can not get output size list.")
            selected = Size(0, 0)
        }
        // tags must hold the selected size before createSessionConfig runs, because it reads the
        // size from there.
        tags = selected
        k0.k.k("MeteringRepeating", "MeteringSession SurfaceTexture size: " + selected)
        items = createSessionConfig()
    }

    constructor(taskRunner: `in`.c_2) {
        type = 3
        payload = taskRunner
        metadata = mn.h_2.a
    }

    constructor(period: o7.o0_2) {
        type = 9
        payload = period
        items = vg.c1_2.e0
        extra = vg.h1_2.g0
    }

    fun putMetadata(key: String, value: String) {
        // Fails unless metadata already holds a HashMap; the message names it autoMetadata.
        val map = metadata as HashMap<String, String>?
            ?: throw IllegalStateException("Property \"autoMetadata\" has not been set")
        map.put(key, value)
    }

    fun addTimelineIfKnown(builder: c8.g1_2, id: c8.b0_2?, timeline: o7.q0) {
        // A null id adds nothing. The given timeline is preferred when it knows id.a. Otherwise
        // the timeline stored in extra under this id is used, if one exists.
        if (id != null) {
            if (timeline.b(id.a) != -1) {
                builder.u(id, timeline)
                return
            }
            val stored = (extra as vg.h1_2).get(id) as o7.q0?
            if (stored != null) {
                builder.u(id, stored)
            }
        }
    }

    fun build(): ae.i_2 {
        // Every missing required property is appended before throwing, so one exception names all
        // of them. items is not checked and may be null.
        var missing: String = if (payload as String? == null) {
            " transportName"
        } else {
            ""
        }
        if (extra as ae.n_2? == null) {
            missing = missing + " encodedPayload"
        }
        if (tags as Long? == null) {
            missing = missing + " eventMillis"
        }
        if (headers as Long? == null) {
            missing = missing + " uptimeMillis"
        }
        if (metadata as HashMap<String, String>? == null) {
            missing = missing + " autoMetadata"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return ae.i_2(payload as String?, items as Int?, extra as ae.n_2?, tags as Long?, headers as Long?, metadata as HashMap<String, String>?)
    }

    fun cacheControl(): fn.h_2 {
        // Computed from the header list on first call and cached in metadata, so later calls
        // return the same object.
        var control = metadata as fn.h_2?
        if (control == null) {
            control = bp.g_2.C(extra as fn.x_2)
            metadata = control
        }
        return control
    }

    fun method(): String? = items as String?

    fun body(): fn.i0_2? = tags as fn.i0_2?

    fun createSessionConfig(): j0.a2_2 {
        // Each call builds a fresh texture sized to tags and stores the new deferrable surface in
        // payload. When that surface's termination future completes, a task on the on.d_2.g()
        // executor releases the surface and texture.
        val texture = SurfaceTexture(0)
        val size = tags as Size
        texture.setDefaultBufferSize(size.width, size.height)
        val surface = Surface(texture)
        val builder = j0.w1_2.d(extra as o1_2, size)
        builder.b.c = 1
        val deferrableSurface: j0.v0_2 = d0.t1_2(surface)
        payload = deferrableSurface
        val terminationFuture = m0.j_2.d(deferrableSurface.e)
        // Releases the surface and its texture once the deferrable surface terminates
        val release = TaggedTask(22, surface, texture)
        val executor = on.d_2.g()
        terminationFuture.addListener(m0.i_2(0, terminationFuture, release), executor)
        builder.b(payload as d0.t1_2, d0.a0_2.d, -1)
        // Any closeable from an earlier call has b() called on it before being replaced, so only
        // the newest one stays attached to a builder.
        val previousCloseable = metadata as j0.x1_2?
        previousCloseable?.b()
        val closeable = j0.x1_2(d0.r0_2(3, this))
        metadata = closeable
        builder.f = closeable
        return builder.c()
    }

    fun releaseUntil(session: y1_2) {
        // Walks sessions in the order given by getAllSessions and stops at the given one; if that
        // session is absent, every session is processed. Each earlier session has b() called on
        // its surfaces under its own lock a, has k_2 cleared, and then has u.p() called.
        for (entry in getAllSessions()) {
            val current = entry as y1_2
            if (current === session) {
                break
            }
            synchronized(current.a) {
                val surfaces = current.k_2
                if (surfaces != null) {
                    for (surface in surfaces as List<j0.v0_2>) {
                        surface.b()
                    }
                    current.k_2 = null
                }
            }
            current.u.p()
        }
    }

    override fun getRoot(): View {
        return when (type) {
            5 -> payload as MaterialCardView
            6 -> payload as LinearLayout
            else -> payload as RelativeLayout
        }
    }

    fun getSessions(): ArrayList<Any?> {
        // Returns a copy taken under the lock, so callers can iterate without holding it.
        synchronized(items!!) {
            return ArrayList(extra as LinkedHashSet<Any?>)
        }
    }

    fun getAllSessions(): ArrayList<Any?> {
        synchronized(items!!) {
            val allSessions = ArrayList<Any?>()
            allSessions.addAll(getSessions())
            // Monitors are reentrant, so locking items again on the same thread does not block.
            // The result lists extra's sessions first, then headers'. A session in both appears
            // twice, and the tags set is not included.
            synchronized(items!!) {
                allSessions.addAll(headers as LinkedHashSet<Any?>)
            }
            return allSessions
        }
    }

    fun toRequestBuilder(): androidx.lifecycle.o1_2 {
        val builder = androidx.lifecycle.o1_2(false)
        builder.f0 = LinkedHashMap<Any?, Any?>()
        builder.X = payload as fn.y_2?
        builder.Y = items as String?
        builder.e0 = tags as fn.i0_2?
        val tagMap = headers as Map<*, *>
        // The tag map is copied into a new mutable map, so edits made through the builder do not
        // reach this holder.
        builder.f0 = if (tagMap.isEmpty()) LinkedHashMap<Any?, Any?>() else tagMap.toMutableMap()
        builder.Z = (extra as fn.x_2).d()
        return builder
    }

    fun updateTimelines(timeline: o7.q0) {
        val builder = c8.g1_2(4)
        // With an empty queue, up to three ids are added (headers, metadata and tags), and any id
        // equal to one already tried is skipped. If all three are equal, only one entry is added.
        if ((items as vg.j0_2).isEmpty()) {
            addTimelineIfKnown(builder, headers as c8.b0_2?, timeline)
            if (!Objects.equals(metadata as c8.b0_2?, headers as c8.b0_2?)) {
                addTimelineIfKnown(builder, metadata as c8.b0_2?, timeline)
            }
            if (!Objects.equals(tags as c8.b0_2?, headers as c8.b0_2?) && !Objects.equals(tags as c8.b0_2?, metadata as c8.b0_2?)) {
                addTimelineIfKnown(builder, tags as c8.b0_2?, timeline)
            }
        } else {
            for (i in 0 until (items as vg.j0_2).size) {
                addTimelineIfKnown(builder, (items as vg.j0_2).get(i) as c8.b0_2, timeline)
            }
            if (!(items as vg.j0_2).contains(tags as c8.b0_2?)) {
                addTimelineIfKnown(builder, tags as c8.b0_2?, timeline)
            }
        }
        // The result replaces extra, which addTimelineIfKnown later uses as its fallback map.
        extra = builder.e(true)
    }

    override fun toString(): String {
        // Type 2 prints a form like Request{method=GET, url=..., headers=[Accept:text/html],
        // tags={...}}. The headers and tags parts are left out when empty.
        return when (type) {
            2 -> {
                val tagMap = headers as Map<*, *>
                val builder = StringBuilder("Request{method=")
                builder.append(items as String?)
                builder.append(", url=")
                builder.append(payload as fn.y_2?)
                val headerList = extra as fn.x_2
                if (headerList.size() != 0) {
                    builder.append(", headers=[")
                    val iterator = headerList.iterator()
                    var index = 0
                    while (iterator.hasNext()) {
                        val (name, value) = iterator.next() as Pair<*, *>
                        if (index > 0) {
                            builder.append(", ")
                        }
                        builder.append(name as String?)
                        builder.append(':')
                        builder.append(value as String?)
                        index++
                    }
                    builder.append(']')
                }
                if (!tagMap.isEmpty()) {
                    builder.append(", tags=")
                    builder.append(tagMap)
                }
                builder.append('}').toString()
            }
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun findMatchingPeriod(source: o7.m0_2, queue: vg.j0_2, playingPeriod: c8.b0_2?, period: o7.o0_2): c8.b0_2? {
            val player = source as v7.y_2
            val timeline = player.O()
            val index = player.L()
            val uid: Any? = if (timeline.p()) {
                null
            } else {
                timeline.l(index)
            }
            val adGroupIndex = if (!player.X() && !timeline.p()) {
                timeline.f(index, period, false).b(r7.e0_2.D(player.M()) - period.e)
            } else {
                -1
            }
            for (i in 0 until queue.size) {
                val candidate = queue.get(i) as c8.b0_2
                if (isMatchingPeriod(candidate, uid, player.X(), player.I(), player.J(), adGroupIndex)) {
                    return candidate
                }
            }
            if (queue.isEmpty() && playingPeriod != null && isMatchingPeriod(playingPeriod, uid, player.X(), player.I(), player.J(), adGroupIndex)) {
                return playingPeriod
            }
            return null
        }

        @JvmStatic
        fun isMatchingPeriod(id: c8.b0_2, uid: Any?, isPlayingAd: Boolean, adGroup: Int, adIndexInGroup: Int, nextAdGroupIndex: Int): Boolean {
            val periodUid = id.a
            val periodAdGroup = id.b
            if (!periodUid.equals(uid)) {
                return false
            }
            return isPlayingAd && periodAdGroup == adGroup && id.c == adIndexInGroup ||
                !isPlayingAd && periodAdGroup == -1 && id.e == nextAdGroupIndex
        }
    }
}
